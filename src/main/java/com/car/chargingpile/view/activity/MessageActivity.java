/*
 * Shows a message screen with two tabs, system messages and charging messages, each one a fragment
 * in a ViewPager linked to a TabLayout. initView sets the title bar's back action to finish and
 * then builds the pager in initData. The titles array must keep the same order and length as the
 * fragment list, because both go to the same adapter.
 */
package com.car.chargingpile.view.activity;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.presenter.ICouponPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.coupon.ReChangeMessageFragment;
import com.car.chargingpile.view.fragment.coupon.SystemMessageFragment;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar ;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment ;
    private List<Fragment> mFragmentList;
    /**
     * Index 0 labels SystemMessageFragment and index 1 labels ReChangeMessageFragment.
     */
    private String [] titles = new String[]{"系统消息","充电消息"};
    @BindView(R.id.titleview)
    NormalTitleView Titleview;

    @Override
    protected ICouponPresenter createPresenter() {
        return new ICouponPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        Titleview.setViewBack(view ->{
            finish();
        });
        initData();
    }

    private void initData(){
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new SystemMessageFragment());
        mFragmentList.add(new ReChangeMessageFragment());
        OrderFragmentPagerAdapter mAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList,titles);
        mFragment.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mFragment.setOffscreenPageLimit(2);
        // This must run after setAdapter, so that the tabs are built from the adapter's pages.
        mNavigationBar.setupWithViewPager(mFragment);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Rebuilds the bar after super's setup: dark icons on a white status bar, content laid out
        // below it, and the window panned rather than resized when the keyboard opens.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
