/*
 * Shows a paged list of appointments filtered by a status that each subclass supplies, with
 * pull-to-refresh, load more and cancelling an appointment. The current page is kept in pageIndex.
 * Refresh and cancel reset it to 1 and ask the presenter to replace the list, while load more
 * increments it and asks to append. The presenter returns each page through getAppointmentList,
 * along with the total page count that decides whether load more stays enabled. It reports a
 * cancel through cancelAppointment.
 */
package com.car.chargingpile.view.fragment.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.AppointmentResp;
import com.car.chargingpile.presenter.BaseAppointmentPresenter;
import com.car.chargingpile.view.adapter.AppointmentAdapter;
import com.car.chargingpile.view.interf.IBaseAppointmentFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAppointmentFragment extends BaseFragment<BaseAppointmentPresenter> implements IBaseAppointmentFragment {

    private AppointmentAdapter adapter;

    /**
     * 1-based number of the last page requested, shared by every request path.
     */
    private int pageIndex = 1;

    /**
     * 数据状态
     */
    protected abstract int getStatus();

    @Override
    protected BaseAppointmentPresenter createPresenter() {
        return new BaseAppointmentPresenter();
    }

    @BindView(R.id.rv_appointment)
    BaseLoadMoreView mRvAppointment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_appointment, container, false);
        ButterKnife.bind(this, root);
        initData();
        return root;
    }

    private void initData() {
        // Initial load of page 1 with isAdd false, so the result replaces the adapter's empty
        // data.
        mPresenter.getAppointmentList(getStatus(),pageIndex,false);
        adapter = new AppointmentAdapter(new ArrayList<>());
        // Empty view that the adapter shows while it holds no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        ((TextView)view.findViewById(R.id.tv_tips)).setText("暂时还没有数据哦...");
        adapter.setEmptyView(view);
        mRvAppointment.getRv_coupon().setAdapter(adapter);
        mRvAppointment.addLoadMore(refreshLayout -> {
            // Incremented before the request, so the page asked for is always one past the last
            // page requested.
            pageIndex++;
            mPresenter.getAppointmentList(getStatus(),pageIndex,true);
        });
        mRvAppointment.addRefresh(refreshLayout -> {
            pageIndex = 1;
            mPresenter.getAppointmentList(getStatus(),pageIndex,false);
        });
        // Each cancel tap hands its reservation id to the presenter, and the outcome comes back
        // through cancelAppointment.
        adapter.setOnCancelAppointmentListener(reservation_id -> mPresenter.cancelAppointment(reservation_id));
    }


    @Override
    public void getAppointmentList(List<AppointmentResp> appointmentResps,int page_count,boolean isAdd) {
        // A null or empty page leaves the current adapter data untouched when appending and clears
        // it when replacing.
        if(appointmentResps!=null&&appointmentResps.size()>0){
           if(isAdd){
               adapter.addData(appointmentResps);
           }
           else {
               adapter.setNewData(appointmentResps);
           }
        }
        else if(!isAdd){
            adapter.setNewData(new ArrayList<>());
        }
        mRvAppointment.disMissAll();
        // no further pages once the last page has been loaded
        if(page_count==pageIndex){
                mRvAppointment.enableLoadMore(false);
        }
        else {
            mRvAppointment.enableLoadMore(true);
        }
    }

    @Override
    public void cancelAppointment(String message) {
        // Shows the presenter's message as a short toast before reloading.
        Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show();
        // Reloads from page 1 with isAdd false, so the list restarts and later pages load again.
        pageIndex = 1;
        mPresenter.getAppointmentList(getStatus(),pageIndex,false);
    }

}
