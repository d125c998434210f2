/*
 * Shows a fixed list in a vertical RecyclerView rather than loading data: once the layout is
 * inflated and its views bound, initData builds five MyCplieBean items in memory, hands them to
 * MyChargingPileAdapter and registers refresh and load-more listeners on the SmartRefreshLayout.
 * The presenter is created for the base class but no call in this fragment uses it.
 */
package com.car.chargingpile.view.fragment.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.MyCplieBean;
import com.car.chargingpile.presenter.MyChargingPilePresenter;
import com.car.chargingpile.view.adapter.MyChargingPileAdapter;
import com.car.chargingpile.view.interf.IMyChargingPileFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 车载  我的充电桩
 * */
public class MyChargingPileFragment extends BaseFragment<MyChargingPilePresenter>implements IMyChargingPileFragment  {
    @BindView(R.id.rv_cpile)
    RecyclerView rv_cpile;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set only in initData, so it stays null until onCreateView has run; it then holds the five
     * local items.
     */
    public MyChargingPileAdapter myChargingPileAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mychargingpile, container, false);
        // Binding has to happen before initData, because initData reads rv_cpile and refreshLayout
        // and both are null until bound.
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    private void initData() {
       List<MyCplieBean> listBean= new ArrayList<>();
        // The bound is inclusive, so i runs 0 to 4 and five items are built: i = 0 to 3 get type
        // 1, and only the last, i = 4, gets type 2.
        for (int i=0;i<=4;i++){
            MyCplieBean bean = new MyCplieBean();
            if (i==4){
                bean.setType(2);
            }else{
                bean.setType(1);
            }
           listBean.add(bean);
        }
        myChargingPileAdapter = new MyChargingPileAdapter(listBean);
        // Without a layout manager the RecyclerView lays out no rows; LinearLayoutManager stacks
        // them vertically.
        rv_cpile.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_cpile.setAdapter(myChargingPileAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

    }

    /**
     * Gives the base class a new MyChargingPilePresenter.
     */
    @Override
    protected MyChargingPilePresenter createPresenter() { return new MyChargingPilePresenter(); }


}
