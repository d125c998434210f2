/*
 * Shows a refreshable, paged list of stations and opens StationInfoActivity for a tapped entry.
 * onCreate binds the views, sets up the back button, then builds the adapter with its refresh and
 * load-more listeners, and finally calls getCollect(true). A pull to refresh also passes true,
 * while load-more passes false. The presenter answers through getCollectListResult, which fills
 * the adapter or shows the empty state.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.presenter.ICollectionListActivityPresenter;
import com.car.chargingpile.view.adapter.PowerHomeAdapter;
import com.car.chargingpile.view.interf.ICollectionListActivityView;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionListActivity extends BaseActivity<ICollectionListActivityPresenter> implements ICollectionListActivityView {

    @BindView(R.id.cl_titleview)
    NormalTitleView cl_titleview;
    @BindView(R.id.cl_blview)
    BaseLoadMoreView cl_blview;

    /**
     * Starts with an empty list; data only arrives through getCollectListResult.
     */
    PowerHomeAdapter powerHomeAdapter;

    @Override
    protected ICollectionListActivityPresenter createPresenter() {
        return new ICollectionListActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_layout);
        ButterKnife.bind(this);
        initView();
        initData();

        // Called after initData so the adapter exists when the result comes back.
        mPresenter.getCollect(true);
    }

    private void initData() {
        powerHomeAdapter = new PowerHomeAdapter(new ArrayList<>());

        // The list and its refresh and load-more wrappers all live inside cl_blview; getRv_coupon
        // is its inner RecyclerView.
        cl_blview.getRv_coupon().setLayoutManager(new LinearLayoutManager(this));
        cl_blview.getRv_coupon().setAdapter(powerHomeAdapter);

        cl_blview.addRefresh(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                mPresenter.getCollect(true);

            }
        });

        cl_blview.addLoadMore(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getCollect(false);
            }
        });

        powerHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Reads the tapped row from the adapter's current data and passes only its
                // stationId to the detail screen under the "stationId" key.
                StationHomeReap stationHomeReap = powerHomeAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("stationId", stationHomeReap.getStationId());
                readyGo(StationInfoActivity.class, bundle);

            }
        });

    }

    private void initView() {


        cl_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    @Override
    public void getCollectListResult(List<StationHomeReap> beanResult) {

        // A null or empty result switches on the empty view and leaves the adapter's list as it
        // was; otherwise beanResult replaces the adapter's list.
        if (beanResult != null && beanResult.size() > 0) {
            cl_blview.setNothing(false);
            powerHomeAdapter.setNewData(beanResult);
        } else {
            cl_blview.setNothing(true);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons on a white bar; ADJUST_PAN pans rather than resizes when the
        // keyboard opens.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
