/*
 * Lists paid orders with paging and opens EditCommentActivity when a row is tapped. Views are
 * bound before initData, which sets up the adapter, empty view, refresh and load-more. Every
 * request passes the constant 5 to the presenter together with pageIndex and a loadMore flag.
 * getHavePaidOrderList receives each page and either appends it or replaces the rows. pageIndex
 * goes back to 1 on start and on refresh, and goes up by one on each load-more.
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
import com.car.chargingpile.presenter.HavePaidFragmentPresenter;
import com.car.chargingpile.view.activity.EditCommentActivity;
import com.car.chargingpile.view.adapter.AllOrderAdapter;
import com.car.chargingpile.view.interf.IHavePaidFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已支付
 */
public class HavePaidFragment extends BaseFragment<HavePaidFragmentPresenter> implements IHavePaidFragment {

    @BindView(R.id.rv_order_have_paid)
    BaseLoadMoreView mRvOrder;

    /**
     * Assigned in initData; the click lambda and getHavePaidOrderList both read it.
     */
    private AllOrderAdapter adapter;
    /**
     * Tracks the page last asked for, starting at 1.
     */
    private int pageIndex = 1;

    @Override
    protected HavePaidFragmentPresenter createPresenter() {
        return new HavePaidFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_have_paid, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Reloads on each start from page 1 with loadMore false, so the list is replaced by the
     * first page.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.getHavePaidOrderList(5, pageIndex, false);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    private void initData() {
        adapter = new AllOrderAdapter(R.layout.adapter_layout_order_item);
        // The adapter shows this inflated view when it has no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("暂时还没有数据哦...");
        adapter.setEmptyView(view);
        mRvOrder.getRv_coupon().setAdapter(adapter);
        // Incrementing first means a load-more from page 1 requests page 2, and the true flag
        // makes the answer append.
        mRvOrder.addLoadMore(refreshLayout -> {
            pageIndex++;
            mPresenter.getHavePaidOrderList(5, pageIndex, true);
        });
        // A refresh asks for page 1 with loadMore false, so its answer replaces the rows.
        mRvOrder.addRefresh(refreshLayout -> {
            pageIndex = 1;
            mPresenter.getHavePaidOrderList(5, pageIndex, false);
        });
        // Every paid order opens EditCommentActivity with its orderNo, order_id and stationId
        // (the ones it reads), whatever its status.
        // this.adapter is used because the lambda parameter shadows the field.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), EditCommentActivity.class);
            intent.putExtra("orderNo", ((OrderDetailRespBean) this.adapter.getData().get(position)).getOrderNo());
            intent.putExtra("order_id", ((OrderDetailRespBean) this.adapter.getData().get(position)).getOrder_id());
            intent.putExtra("stationId", ((OrderDetailRespBean) this.adapter.getData().get(position)).getStationId());
            startActivity(intent);
        });
    }

    @Override
    public void getHavePaidOrderList(List<OrderDetailRespBean> items, int pagerIndex, boolean loadMore) {
        // Null or empty results keep the rows already shown on load-more and clear them otherwise.
        if (items != null && items.size() > 0) {
            if (loadMore) {
                adapter.addData(items);
            } else {
                adapter.setNewData(items);
            }
        } else if (!loadMore) {
            adapter.setNewData(new ArrayList<>());
        }
        // Called after every answer, including empty ones.
        mRvOrder.disMissAll();
        // Equal page numbers turn load-more off and any other value turns it on: with pageIndex 3,
        // pagerIndex 3 turns it off.
        if (pagerIndex == pageIndex) {
            mRvOrder.enableLoadMore(false);
        } else {
            mRvOrder.enableLoadMore(true);
        }
    }
}
