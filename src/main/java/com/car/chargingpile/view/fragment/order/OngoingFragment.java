/*
 * Lists ongoing orders with paging; tapping a row opens ChargingActivity with that order's
 * orderNo. After binding, initData sets up the adapter, empty view, refresh and load-more. Every
 * request passes the constant 3 to the presenter along with pageIndex and a loadMore flag. Each
 * answer arrives in getOngoingList, which appends rows or sets new ones and then adjusts
 * load-more. pageIndex returns to 1 on start and refresh and goes up by one per load-more.
 */
package com.car.chargingpile.view.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.presenter.OngoingFragmentPresenter;
import com.car.chargingpile.view.activity.ChargingActivity;
import com.car.chargingpile.view.adapter.AllOrderAdapter;
import com.car.chargingpile.view.interf.IOngoingFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

import java.util.List;

/**
 * 进行中
 */
public class OngoingFragment extends BaseFragment<OngoingFragmentPresenter> implements IOngoingFragment {

    @BindView(R.id.rv_order)
    BaseLoadMoreView mRvOrder;

    /**
     * Built in initData and shared by the click handler and getOngoingList.
     */
    private AllOrderAdapter adapter;
    /**
     * Page number of the latest request; it starts at 1.
     */
    private int pageIndex = 1;

    @Override
    protected OngoingFragmentPresenter createPresenter() {
        return new OngoingFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ongoing, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Each start requests page 1 again with loadMore false, replacing whatever is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.getOngoingList(3, pageIndex, false);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    private void initData() {
        adapter = new AllOrderAdapter(R.layout.adapter_layout_order_item);
        // When the adapter has no rows it shows this view with the tip text.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("暂时还没有数据哦...");
        adapter.setEmptyView(view);
        mRvOrder.getRv_coupon().setAdapter(adapter);
        // From page 1 the first load-more requests page 2, because the increment comes before the
        // call.
        mRvOrder.addLoadMore(refreshLayout -> {
            pageIndex++;
            mPresenter.getOngoingList(3, pageIndex, true);
        });
        // Resets to page 1 and asks with loadMore false, so the answer replaces the rows.
        mRvOrder.addRefresh(refreshLayout -> {
            pageIndex = 1;
            mPresenter.getOngoingList(3, pageIndex, false);
        });
        // The lambda's adapter parameter hides the field, so the order is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), ChargingActivity.class);
            intent.putExtra("orderNo", ((OrderDetailRespBean) this.adapter.getData().get(position)).getOrderNo());
            startActivity(intent);
        });
    }

    @Override
    public void getOngoingList(List<OrderDetailRespBean> items, int pagerIndex, boolean loadMore) {
        // Null or empty pages leave existing rows untouched when loading more; a fresh load
        // replaces the rows.
        if (loadMore) {
            if (items != null && items.size() > 0) {
                adapter.addData(items);
            }
        } else {
            adapter.setNewData(items);
        }
        // Runs after each answer, whether or not it had rows.
        mRvOrder.disMissAll();
        // Load-more turns off when pagerIndex matches pageIndex; for example, page 2 asked and 2
        // reported turns it off.
        if (pagerIndex == pageIndex) {
            mRvOrder.enableLoadMore(false);
        } else {
            mRvOrder.enableLoadMore(true);
        }
    }
}
