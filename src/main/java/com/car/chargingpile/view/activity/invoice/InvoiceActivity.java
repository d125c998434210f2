/*
 * Shows the entry screen for requesting invoices: a tab bar above a two-page ViewPager, with an
 * order page first and a coupon card page second. initData builds the fragment list and hands it
 * to the pager adapter with the tab titles, then links the TabLayout to the pager. The title bar's
 * right-hand action opens the invoice history list.
 */
package com.car.chargingpile.view.activity.invoice;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.presenter.ICouponPresenter;
import com.car.chargingpile.view.activity.invoice.fragment.BaseInvoiceFragment;
import com.car.chargingpile.view.activity.invoice.fragment.CouponFragment;
import com.car.chargingpile.view.activity.invoice.fragment.OrderFragment;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.titleview)
    NormalTitleView Titleview;
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment;
    /**
     * Passed to the adapter together with mFragmentList. The order of these labels matches the
     * order in which initData adds the fragments.
     */
    private String[] titles = {"订单", "优惠卡"};

    private List<Fragment> mFragmentList;
    /**
     * Kept as fields as well as in mFragmentList, so both pages can be reached directly.
     */
    BaseInvoiceFragment invoiceFragment1, invoiceFragment2;


    @Override
    protected ICouponPresenter createPresenter() {
        return new ICouponPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        Titleview.setRightText("开票历史");
        Titleview.setTitle("申请发票");
        Titleview.setViewBack(v -> finish());
        Titleview.setViewRight(v -> readyGo(InvoiceHistoryListActivity.class));
        initData();
    }


    private void initData() {
        mFragmentList = new ArrayList<>();
        invoiceFragment1 = new OrderFragment();
        invoiceFragment2 = new CouponFragment();
        mFragmentList.add(invoiceFragment1);
        mFragmentList.add(invoiceFragment2);
        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mFragment.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive when the user switches tabs, so
        // neither page is rebuilt.
        mFragment.setOffscreenPageLimit(2);
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        // It must run after setAdapter, so the adapter is in place when the tabs are built.
        mNavigationBar.setupWithViewPager(mFragment);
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
}
