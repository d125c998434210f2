/*
 * Two-tab screen: the first page is a MyChargingPileFragment and the second, under the second
 * title, is an IntroducingDetailsFragment. onCreate binds the views, and initView then sets the
 * back action on the custom title view and calls initData to build the pager and tabs. A tab
 * listener calls the second fragment's initData each time its tab is selected, so its content is
 * requested again on every switch to it. getNewsDetailInfo, required by the view interface, has an
 * empty body here.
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
import com.car.chargingpile.bean.NewsDetailResp;
import com.car.chargingpile.presenter.OnboardPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.Introducing.IntroducingDetailsFragment;
import com.car.chargingpile.view.fragment.onboard.MyChargingPileFragment;
import com.car.chargingpile.view.interf.IOnbardActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class OnboardActivity extends BaseActivity<OnboardPresenter>implements IOnbardActivity {
    @BindView(R.id.conpon_titleview)
    NormalTitleView conpon_titleview;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment;
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;

    private List<Fragment> mFragmentList;
    /**
     * Index 0 labels the MyChargingPileFragment page and index 1 the IntroducingDetailsFragment
     * page; the order must match mFragmentList.
     */
    private String[] titles = {"我的充电桩", "充电记录"};
    /**
     * Kept as a field so that the tab listener reaches the same instance the adapter shows.
     */
    private IntroducingDetailsFragment introducingDetailsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        conpon_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        introducingDetailsFragment = new IntroducingDetailsFragment();
        MyChargingPileFragment myChargingPileFragment = new MyChargingPileFragment();
        mFragmentList.add(myChargingPileFragment);
        mFragmentList.add(introducingDetailsFragment);
        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mFragment.setAdapter(adapter);
        // With only two pages, this keeps both fragments attached whichever one is showing.
        mFragment.setOffscreenPageLimit(2);
        mNavigationBar.setupWithViewPager(mFragment);
        // Added after setupWithViewPager, which installs its own tab listener; this one runs
        // alongside it rather than replacing it.
        mNavigationBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 1 is the IntroducingDetailsFragment page. Choosing it from the other
                // tab reloads its data, while tapping it when it is already active goes to
                // onTabReselected, which does nothing.
                if (tab.getPosition() == 1){
                    if (introducingDetailsFragment!=null){
                        introducingDetailsFragment.initData();
                    }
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
    protected OnboardPresenter createPresenter() {
        return new OnboardPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    public void getNewsDetailInfo(NewsDetailResp newsDetailResp) {

    }
}
