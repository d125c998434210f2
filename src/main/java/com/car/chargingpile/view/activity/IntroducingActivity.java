/*
 * Shows a two-page pager with tabs: a list fragment and a details fragment feed an adapter
 * together with the titles array, and the TabLayout is linked to the ViewPager so tabs and pages
 * follow each other. The title bar's back button finishes the activity. Selecting the second tab
 * calls initData on the details fragment, so its data is loaded again on each switch to it.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.IntroducingActivityPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.Introducing.IntroducingDetailsFragment;
import com.car.chargingpile.view.fragment.Introducing.IntroducingListFragment;
import com.car.chargingpile.view.interf.IntroducingActivityView;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍界面
 */
public class IntroducingActivity extends BaseActivity<IntroducingActivityPresenter> implements IntroducingActivityView {

    @BindView(R.id.conpon_titleview)
    NormalTitleView conpon_titleview;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment;   //页面容器
    /**
     * Page order equals tab order: index 0 is the list fragment, index 1 the details fragment.
     */
    private List<Fragment> mFragmentList;
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;
    /**
     * Paired by index with mFragmentList, so the two must keep the same length and order.
     */
    private String[] titles = {"优惠卡", "我的"};  //导航栏标题
    private IntroducingDetailsFragment introducingDetailsFragment;

    @Override
    protected IntroducingActivityPresenter createPresenter() {
        return new IntroducingActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introducing);
        // Views must be bound before initView, which uses the title view, pager and tab layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        conpon_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
    }


    private void initData() {
        mFragmentList = new ArrayList<>();
        introducingDetailsFragment = new IntroducingDetailsFragment();
        mFragmentList.add(new IntroducingListFragment());
        mFragmentList.add(introducingDetailsFragment);
        OrderFragmentPagerAdapter orderFragmentPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mFragment.setAdapter(orderFragmentPagerAdapter);
        // A limit of 2 covers both pages, so neither is destroyed while the other is shown.
        mFragment.setOffscreenPageLimit(2);
        // Linking builds the tabs from the adapter's page titles; the selection listener is added
        // afterwards.
        mNavigationBar.setupWithViewPager(mFragment);
        //监听切换
        mNavigationBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is introducingDetailsFragment; tapping an already selected tab goes
                // to onTabReselected, which does nothing, so that causes no reload.
                if (tab.getPosition() == 1 && introducingDetailsFragment != null) {
                    introducingDetailsFragment.initData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
