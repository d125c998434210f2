/*
 * Shows the user's invoice history as a pull-to-refresh list. onCreate binds the views, sets the
 * title and back action, then calls initData. initData builds an empty adapter, asks the presenter
 * for the list, and wires up pull-to-refresh and row taps. Results arrive through
 * updateInvoiceList, which reads the presenter's data, fills the adapter and switches between the
 * list and the empty text. Tapping a row opens InvoiceDetailActivity and passes that row's item
 * under the key "items".
 */
package com.car.chargingpile.view.activity.invoice;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.presenter.IInvoiceHistoryListPresenter;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.activity.AddCarActivity;
import com.car.chargingpile.view.adapter.InvoiceListAdapter;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IapplyInvoiceList;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class InvoiceHistoryListActivity extends BaseActivity<IInvoiceHistoryListPresenter> implements IapplyInvoiceList {
    @BindView(R.id.titleview)
    NormalTitleView TitleView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;

    InvoiceListAdapter mAdapter;

    double AllValue = 0;


    @Override
    protected IInvoiceHistoryListPresenter createPresenter() {
        return new IInvoiceHistoryListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history_list);
        // Binding must come before any use of TitleView or the other annotated fields, because
        // they stay null until this call fills them.
        ButterKnife.bind(this);
        TitleView.setTitle("开票历史");
        TitleView.setVisibility(View.VISIBLE);
        TitleView.setViewBack(v -> finish());
        initData();

    }


    public void initData() {

        mAdapter = new InvoiceListAdapter(new ArrayList<>());
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);

        // The first load is started before the listeners are attached. A pull gesture later
        // repeats the same request.
        getMsgData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMsgData(true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // putSerializable only accepts a Serializable, so the adapter's item type has to
                // implement it for this line to compile.
                bundle.putSerializable("items", mAdapter.getItem(position));
                readyGo(InvoiceDetailActivity.class, bundle);

            }
        });
    }


    public void setNothing(boolean isNothing) {
        // The whole refresh layout is hidden when there is nothing to show, so the pull gesture is
        // not reachable while the empty text is visible.
        refreshLayout.setVisibility(isNothing ? View.GONE : View.VISIBLE);
        tv_nothing.setVisibility(isNothing ? View.VISIBLE : View.GONE);
    }


    /**
     * With no connection, both the refresh and load-more indicators are stopped so a pull does not
     * leave a spinner running. A network-error toast is shown and no request is sent.
     */
    public void getMsgData(boolean isRefresh) {
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            ToastUtils.showNetworkError();
            return;
        }
        mPresenter.getInvoiceList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar icons on a white bar and keeps content below the status bar. The
        // window pans instead of resizing when the soft keyboard opens.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }


    @Override
    public void updateInvoiceList(boolean isRefresh) {
        // After unbind clears refreshLayout, a late callback would otherwise throw here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            mAdapter.setNewData(mPresenter.getData());
        }
        // A null or empty presenter list shows tv_nothing. Any non-empty list, for example three
        // invoices, makes the list visible and puts those three rows in the adapter.
        if (mPresenter.getData() != null && mPresenter.getData().size() > 0) {
            setNothing(false);
            LogUtil.d("updateInvoiceList size  = " + mPresenter.getData().size());
            mAdapter.setNewData(mPresenter.getData());
        } else {
            setNothing(true);
        }
    }

    /**
     * Opens AddCarActivity with a freshly constructed MineAdapterCarBean under the key "bean".
     */
    public void AddCar(View view) {
        Bundle bundle = new Bundle();
        MineAdapterCarBean bean = new MineAdapterCarBean();
        bundle.putSerializable("bean", bean);
        readyGo(AddCarActivity.class, bundle);
    }

    /**
     * iv_back is wired to this method through the binding's debouncing listener.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


}
