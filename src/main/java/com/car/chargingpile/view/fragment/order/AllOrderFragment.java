/*
 * Shows all orders in a paged list. onCreateView binds the BaseLoadMoreView, and initData wires an
 * AllOrderAdapter with an empty-state view and with refresh, load-more, cancel and item-click
 * handlers. Each handler calls the presenter with the constant 0, a page number and a loadMore
 * flag. The presenter answers through getAllOrderList or cancelAppointment. pageIndex is the
 * shared state: start, refresh and cancel reset it to 1, and load-more increments it before
 * asking.
 */
package com.car.chargingpile.view.fragment.order;

import android.content.Intent;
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
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.presenter.AllOrderFragmentPresenter;
import com.car.chargingpile.view.activity.ChargingActivity;
import com.car.chargingpile.view.activity.ChargingOrderActivity;
import com.car.chargingpile.view.adapter.AllOrderAdapter;
import com.car.chargingpile.view.interf.IAllOrderFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class AllOrderFragment extends BaseFragment<AllOrderFragmentPresenter> implements IAllOrderFragment {

    @BindView(R.id.rv_order)
    BaseLoadMoreView mRvOrder;

    /**
     * Created in initData, so it is null until onCreateView has run; every callback below reads
     * it.
     */
    private AllOrderAdapter adapter;
    /**
     * The page most recently requested; it starts at 1.
     */
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Reloads on every start with loadMore false, so returning to this screen resets pageIndex
     * and replaces the list with the first page. The null check skips the request if no presenter
     * exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.getAllOrderList(0, pageIndex, false);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    private void initData() {
        adapter = new AllOrderAdapter(R.layout.adapter_layout_order_item);
        // The adapter shows this view whenever it holds no rows, so an empty result shows the tip
        // text.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("暂时还没有数据哦...");
        adapter.setEmptyView(view);
        mRvOrder.getRv_coupon().setAdapter(adapter);
        // pageIndex is raised before the request, so from page 1 the first load-more asks for page
        // 2 with loadMore true, which appends rows.
        mRvOrder.addLoadMore(refreshLayout -> {
            pageIndex++;
            mPresenter.getAllOrderList(0, pageIndex, true);
        });
        // Refresh restarts at page 1 with loadMore false, which replaces the rows.
        mRvOrder.addRefresh(refreshLayout -> {
            pageIndex = 1;
            mPresenter.getAllOrderList(0, pageIndex, false);
        });
        adapter.setOnCancelAppointmentListener(new AllOrderAdapter.OnCancelAppointmentListener() {
            @Override
            public void onCancel(String orderNo) {
                // The presenter answers through cancelAppointment(String), which reloads page 1.
                mPresenter.cancelAppointment(orderNo);
            }
        });
        // The lambda's own adapter parameter hides the field, so this.adapter is used to read the
        // tapped order.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent();
            // Statuses 2 and 3 open ChargingActivity, 7 opens nothing, and any other status opens
            // ChargingOrderActivity; both screens get the order's orderNo.
            switch (((OrderDetailRespBean) this.adapter.getData().get(position)).getStatus()) {
                case 2:
                case 3:
                    intent.setClass(getActivity(), ChargingActivity.class);
                    intent.putExtra("orderNo",
                            ((OrderDetailRespBean) this.adapter.getData().get(position)).getOrderNo());
                    startActivity(intent);
                    break;
                case 7:
                    break;
                default:
                    intent.setClass(getActivity(), ChargingOrderActivity.class);
                    intent.putExtra("orderNo",
                            ((OrderDetailRespBean) this.adapter.getData().get(position)).getOrderNo());
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    protected AllOrderFragmentPresenter createPresenter() {
        return new AllOrderFragmentPresenter();
    }

    @Override
    public void getAllOrderList(List<OrderDetailRespBean> items, int pagerIndex, boolean loadMore) {
        // A null or empty result clears the rows on a reload and adds nothing on load-more.
        if (items != null && items.size() > 0) {
            if (loadMore) {
                adapter.addData(items);
            } else {
                adapter.setNewData(items);
            }
        } else if (!loadMore) {
            adapter.setNewData(new ArrayList<>());
        }
        // disMissAll runs after every answer, whether or not rows came back.
        mRvOrder.disMissAll();
        // Load-more is turned off when the reported pagerIndex equals the local pageIndex and on
        // otherwise. For example, after asking for page 2, pagerIndex 2 turns it off and
        // pagerIndex 3 turns it on.
        if (pagerIndex == pageIndex) {
            mRvOrder.enableLoadMore(false);
        } else {
            mRvOrder.enableLoadMore(true);
        }
    }

    @Override
    public void cancelAppointment(String msg) {
        // Shows the presenter's message, then fetches the list again from page 1 with loadMore
        // false.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
        pageIndex = 1;
        mPresenter.getAllOrderList(0, pageIndex, false);
    }
}
