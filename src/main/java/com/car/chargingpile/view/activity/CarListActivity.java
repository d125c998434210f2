/*
 * Lists the user's cars in a pull-to-refresh RecyclerView and opens AddCarActivity. Tapping a row
 * passes that car, and AddCar passes an empty MineAdapterCarBean. onCreate binds the views, and
 * initData sets up the adapter and listeners, then requests the first load through getMsgData.
 * getMsgData checks connectivity and asks the presenter for the list. The result comes back in
 * updateCarList, which stops the refresh indicators, hands the presenter's list to the adapter and
 * switches between the list and the empty-state text.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.presenter.ICarListPresenter;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.adapter.CarItemAdapter;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.ICarList;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CarListActivity extends BaseActivity<ICarListPresenter> implements ICarList {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;
    @BindView(R.id.titleview)
    NormalTitleView TitleView;

    /**
     * Starts with an empty list in initData, so it shows nothing until updateCarList passes it the
     * presenter's data.
     */
    CarItemAdapter mAdapter;

    @Override
    protected ICarListPresenter createPresenter() {
        return new ICarListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        // The title's back control finishes the page, as iv_back does in onClick.
        TitleView.setViewBack(view -> CarListActivity.this.finish());
        initData();
    }

    public void initData() {
        mAdapter = new CarItemAdapter(new ArrayList<>());
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
        // The first load runs on open without a pull gesture, and later loads come from the
        // refresh listener below.
        getMsgData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMsgData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the presenter's list, so the adapter must always hold that same
                // list in the same order.
                bundle.putSerializable("bean", mPresenter.getCarData().get(position));
                readyGo(AddCarActivity.class, bundle);
            }
        });
    }

    //管理本页面的容错显示
    public void setNothing(boolean isNothing) {
        // Exactly one of the list and tv_nothing is visible: true shows only the empty-state text,
        // and false shows only the list.
        rv_list.setVisibility(isNothing ? View.GONE : View.VISIBLE);
        tv_nothing.setVisibility(isNothing ? View.VISIBLE : View.GONE);
    }

    public void getMsgData(boolean isRefresh) {
        // With no connection the request is skipped, but both indicators are still closed so a
        // pull-to-refresh spinner does not keep turning. A network error toast follows.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            ToastUtils.showNetworkError();
            return;
        }
        mPresenter.getCarList();
    }

    public void AddCar(View view) {
        Bundle bundle = new Bundle();
        // Uses the same "bean" key as the item click, so AddCarActivity receives a blank car
        // instead of an existing one.
        bundle.putSerializable("bean", new MineAdapterCarBean());
        readyGo(AddCarActivity.class, bundle);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // iv_back must exist in the layout, because the binding looks it up as a required
            // view.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //解决软键盘与底部输入框冲突问题
        mImmersionBar.init();
    }

    @Override
    public void updateCarList(boolean isRefresh) {
        if (refreshLayout != null) {
            // Both indicators are closed whichever gesture started the load.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (isRefresh) {
            mAdapter.setNewData(mPresenter.getCarData());
        }
        // A null or empty list shows tv_nothing. For example, a list of 2 cars shows the
        // RecyclerView with those 2 rows.
        if (mPresenter.getCarData() != null && mPresenter.getCarData().size() > 0) {
            setNothing(false);
            mAdapter.setNewData(mPresenter.getCarData());
        } else {
            setNothing(true);
        }
    }
}
