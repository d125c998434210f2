/*
 * Shows a station's photos in four tabs: all, station, terminal and other. onCreate binds the
 * views, initView reads the station id from the intent, and initData builds one
 * StationPhotoFragment per tab. initData then gives the fragments and titles to the pager adapter
 * and links the tab bar to the pager. initView must run before initData because every fragment is
 * created with stationId.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.StationPhotoPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.photo.StationPhotoFragment;
import com.car.chargingpile.view.interf.IStationPhotoActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class StationPhotoActivity extends BaseActivity<StationPhotoPresenter> implements IStationPhotoActivity {

    @BindView(R.id.vp_fragment)
    ViewPager mFragment;
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    private List<Fragment> mFragmentList;
    /**
     * Kept in the same order as the fragments built in initData, so adding a tab means adding to
     * both.
     */
    private String[] titles = new String[]{"全部","电站","终端","其他"};

    /**
     * Read from the "stationId" extra; it is 0 when the extra is absent.
     */
    private int stationId;

    @Override
    protected StationPhotoPresenter createPresenter() {
        return new StationPhotoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_photo);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTvTitleText.setText("电站相册");
        stationId = getIntent().getIntExtra("stationId",0);
    }

    /**
     * Only the back view is bound here, so the switch has one case.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        // The first argument, 0 to 3, selects the category and matches the position of its title
        // in titles.
        mFragmentList.add(new StationPhotoFragment(0,stationId));
        mFragmentList.add(new StationPhotoFragment(1,stationId));
        mFragmentList.add(new StationPhotoFragment(2,stationId));
        mFragmentList.add(new StationPhotoFragment(3,stationId));

        OrderFragmentPagerAdapter adapter =
                new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mFragment.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setAdapter.
        mNavigationBar.setupWithViewPager(mFragment);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar, and
        // ADJUST_PAN pans the window when the keyboard opens.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .fitsSystemWindows(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
