/*
 * Lists orders awaiting comment with paging; tapping a row opens ChargingOrderActivity with that
 * order's orderNo. Binding comes before initData, which wires the adapter, empty view, refresh and
 * load-more. Each request sends the constant 6 to the presenter with pageIndex and a loadMore
 * flag. getUnCommentList either appends or replaces rows and then turns load-more on or off by
 * comparing page numbers. Start and refresh reset pageIndex to 1, and load-more raises it by one
 * before requesting.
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
import com.car.chargingpile.presenter.UnCommentFragmentPresenter;
import com.car.chargingpile.view.activity.ChargingOrderActivity;
import com.car.chargingpile.view.adapter.AllOrderAdapter;
import com.car.chargingpile.view.interf.IUnCommentFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待评论
 */
public class UnCommentFragment extends BaseFragment<UnCommentFragmentPresenter> implements IUnCommentFragment {

    @BindView(R.id.rv_order)
    BaseLoadMoreView mRvOrder;

    /**
     * Set up in initData and read by the click handler and getUnCommentList.
     */
    private AllOrderAdapter adapter;
    /**
     * Page last requested; it starts at 1.
     */
    private int pageIndex = 1;

    @Override
    protected UnCommentFragmentPresenter createPresenter() {
        return new UnCommentFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_un_comment, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Each start requests page 1 with loadMore false and replaces the rows. pageIndex is reset
     * to 1 first so later load-more requests continue from page 1.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.getUnCommentList(6, pageIndex, false);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    private void initData() {
        adapter = new AllOrderAdapter(R.layout.adapter_layout_order_item);
        // The adapter displays this view while it has no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("暂时还没有数据哦...");
        adapter.setEmptyView(view);
        mRvOrder.getRv_coupon().setAdapter(adapter);
        // The increment happens before the call, so a load-more from page 1 requests page 2 with
        // loadMore true, and its rows are appended.
        mRvOrder.addLoadMore(refreshLayout -> {
            pageIndex++;
            mPresenter.getUnCommentList(6, pageIndex, true);
        });
        // Refresh asks for page 1 with loadMore false, so the current rows are replaced.
        mRvOrder.addRefresh(refreshLayout -> {
            pageIndex = 1;
            mPresenter.getUnCommentList(6, pageIndex, false);
        });
        // this.adapter is used because the lambda parameter named adapter hides the field.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), ChargingOrderActivity.class);
            intent.putExtra("orderNo", ((OrderDetailRespBean) this.adapter.getData().get(position)).getOrderNo());
            startActivity(intent);
        });
    }

    @Override
    public void getUnCommentList(List<OrderDetailRespBean> items, int pagerIndex, boolean loadMore) {
        // Null or empty results keep the shown rows on load-more and clear them otherwise.
        if (items != null && items.size() > 0) {
            if (loadMore) {
                adapter.addData(items);
            } else {
                adapter.setNewData(items);
            }
        } else if (!loadMore) {
            adapter.setNewData(new ArrayList<>());
        }
        // Called after every answer, whether or not rows came back.
        mRvOrder.disMissAll();
        // Equal values turn load-more off and differing ones turn it on; pageIndex 4 with
        // pagerIndex 4 disables it.
        if (pagerIndex == pageIndex) {
            mRvOrder.enableLoadMore(false);
        } else {
            mRvOrder.enableLoadMore(true);
        }
    }
}
