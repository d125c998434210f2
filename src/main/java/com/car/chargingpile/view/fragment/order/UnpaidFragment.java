/*
 * Shows a paged order list with pull-to-refresh and load-more; the presenter fetches each page and
 * passes it back through getUnpaidList. pageIndex is the shared page cursor. onStart and refresh
 * reset it to 1 and ask for a load that replaces the list, while load-more increments it and asks
 * for a load that is appended. The callback compares the pageNum it receives with pageIndex to
 * decide whether load-more stays on. Tapping a row opens ChargingOrderActivity with that row's
 * order number. ButterKnife must bind mRvOrder before initData runs, because initData attaches the
 * adapter and listeners to it.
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
import com.car.chargingpile.presenter.UnpaidFragmentPresenter;
import com.car.chargingpile.view.activity.ChargingOrderActivity;
import com.car.chargingpile.view.adapter.AllOrderAdapter;
import com.car.chargingpile.view.interf.IUnpaidFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面---待付款fragment
 */
public class UnpaidFragment extends BaseFragment<UnpaidFragmentPresenter> implements IUnpaidFragment {

    @BindView(R.id.rv_order)
    BaseLoadMoreView mRvOrder;

    /**
     * Page most recently requested, starting at 1; getUnpaidList compares it with the pageNum it
     * is given.
     */
    private int pageIndex = 1;
    private AllOrderAdapter adapter;


    @Override
    protected UnpaidFragmentPresenter createPresenter() {
        return new UnpaidFragmentPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpaid, container, false);
        ButterKnife.bind(this, view);


        initData();
        return view;
    }

    /**
     * 每次切换的时候都刷新数据
     */
    @Override
    public void onStart() {
        super.onStart();
        // When a presenter exists, the list restarts from page 1 with flag false, so the first
        // page replaces whatever is shown.
        if(mPresenter != null){
            pageIndex = 1;
            mPresenter.getUnpaidList(4,1,false);
        }
    }

    private void initData() {


        adapter = new AllOrderAdapter(R.layout.adapter_layout_order_item);

        // The layout is inflated without a parent and given to the adapter as its empty view, so
        // the hint appears whenever the adapter's data is empty, for example after a reload
        // returns nothing.
        View inflate = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView textView = inflate.findViewById(R.id.tv_tips);
        textView.setText("暂时还没有数据哦...");
        adapter.setEmptyView(inflate);


        mRvOrder.getRv_coupon().setAdapter(adapter);

        mRvOrder.addLoadMore(refreshLayout -> {
            // The page number is advanced before the request, and flag true makes the result
            // append. For example, if page 2 is showing, this requests page 3.
            pageIndex = pageIndex + 1;
            mPresenter.getUnpaidList(4,pageIndex, true);
        });
        mRvOrder.addRefresh(refreshLayout -> {
            pageIndex = 1;
            mPresenter.getUnpaidList(4, pageIndex, false);
        });

        //点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ChargingOrderActivity.class);
            // this.adapter is needed because the lambda parameter named adapter hides the field;
            // position indexes the adapter's current data.
            intent.putExtra("orderNo", this.adapter.getData().get(position).getOrderNo());
            startActivity(intent);
        });
    }

    @Override
    public void initImmersionBar() {


    }

    @Override
    public void getUnpaidList(List<OrderDetailRespBean> list, int pageNum, boolean flag) {
        // A null or empty result clears the list on a reload (flag false) and leaves it as it is
        // on load-more.
        if (list != null && list.size() > 0) {
            if (flag) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
            }
        } else if (!flag) {
            adapter.setNewData(new ArrayList<>());
        }
        // Runs on every callback, whether the list was filled, cleared or left unchanged.
        mRvOrder.disMissAll();
        // If the reported pageNum equals the page just requested, load-more is turned off; any
        // other value turns it back on. For example, requesting page 3 and getting pageNum 3 stops
        // further paging.
        if (pageNum == pageIndex) {
            mRvOrder.enableLoadMore(false);
        } else {
            mRvOrder.enableLoadMore(true);
        }
    }
}
