/*
 * Shows a station's devices in a refreshable list, filtered by a status number that each subclass
 * supplies through getStatus. onCreateView restores stationId, binds the load-more view and calls
 * initData. initData sets up the adapter with load-more off, fetches once and fetches again on
 * each pull-to-refresh. Results arrive in getDevicesListResult. Tapping an item opens
 * ScanResultActivity with that device's id and its joined device number.
 */
package com.car.chargingpile.view.fragment.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.DevicesResp;
import com.car.chargingpile.presenter.IBaseDevicesFragmentPresenter;
import com.car.chargingpile.view.activity.ScanResultActivity;
import com.car.chargingpile.view.adapter.DevicesAdapter;
import com.car.chargingpile.view.interf.IBaseDevicesFragmentView;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class  BaseDevicesFragment extends BaseFragment<IBaseDevicesFragmentPresenter> implements IBaseDevicesFragmentView {
    @BindView(R.id.devices_lm)
    BaseLoadMoreView devices_lm;
    public DevicesAdapter adapter;
    /**
     * Set by the one-argument constructor and kept across recreation through the saved bundle; it
     * is 0 if neither supplied it.
     */
    public int stationId;
    @Override
    protected IBaseDevicesFragmentPresenter createPresenter() {
        return new IBaseDevicesFragmentPresenter();
    }

    @Override
    public void initImmersionBar() {
    }

    public BaseDevicesFragment(){
    }

    public BaseDevicesFragment(int stationId){
        this.stationId = stationId;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("stationId", stationId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment comes back through the no-argument constructor, so stationId is
        // read from the bundle, keeping the current value if the key is missing.
        if (savedInstanceState != null) {
            stationId = savedInstanceState.getInt("stationId", stationId);
        }
        View rootView = inflater.inflate(R.layout.fragment_devices_layout,container,false);
        ButterKnife.bind(this,rootView);
        initData();
        return rootView;
    }

    protected void initData() {
        adapter = new DevicesAdapter(new ArrayList<>());
        devices_lm.getRv_coupon().setLayoutManager(new LinearLayoutManager(getActivity()));
        devices_lm.getRv_coupon().setAdapter(adapter);
        // Load-more is turned off, and every fetch made here passes true.
        devices_lm.enableLoadMore(false);
        mPresenter.getDevicesList(true,stationId,getStatus());
        devices_lm.addRefresh(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getDevicesList(true,stationId,getStatus());

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Item data is read from the presenter's list, so its positions must match the
                // list last given to the adapter.
                bundle.putInt("stationId",mPresenter.getListBeans().get(position).getId());
                // Joins the two parts as text; for example, parts "A" and 7 give "A7".
                bundle.putString("deviceNo",mPresenter.getListBeans().get(position).getDeviceNo()+mPresenter.getListBeans().get(position).getDeviceNum());
                readyGo(ScanResultActivity.class,bundle);
            }
        });

    }

    public abstract int getStatus() ;

    @Override
    public void getDevicesListResult(List<DevicesResp> beans) {
        if (beans!=null&&beans.size()>0){
            adapter.setNewData(beans);
            devices_lm.setNothing(false);
        }else {
            // A null or empty result still clears the old items, so a refresh that finds nothing
            // leaves no stale devices on screen.
            adapter.setNewData(new ArrayList<>());
            devices_lm.setNothing(true);
        }
    }
}
