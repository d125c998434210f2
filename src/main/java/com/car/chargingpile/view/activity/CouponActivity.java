/*
 * Shows the coupon screen as a tab strip over a ViewPager holding four coupon-list fragments.
 * onCreate inflates the layout and binds views with ButterKnife. initView then wires the back
 * button and calls initData, which builds the fragments and connects the pager and the tabs.
 * initImmersionBar styles the status bar on top of the base class setup.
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
import com.car.chargingpile.presenter.ICouponPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.coupon.AllCouponFragment;
import com.car.chargingpile.view.fragment.coupon.EUserCouponFragment;
import com.car.chargingpile.view.fragment.coupon.ExpiredCouponFragment;
import com.car.chargingpile.view.fragment.coupon.TUserCouponFragment;
import com.car.chargingpile.view.interf.ICouponActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<ICouponPresenter> implements ICouponActivity
{

    @BindView(R.id.conpon_titleview)
    NormalTitleView conpon_titleview;
    


    @BindView(R.id.vp_fragment)
    ViewPager mFragment;

    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;

    /**
     * Tab labels passed to the adapter alongside mFragmentList, so label i belongs to fragment i;
     * both must keep the same order and a length of four.
     */
    private String[] titles = {"全部", "待使用", "已使用", "已过期"};

    private List<Fragment> mFragmentList;


    @Override
    protected ICouponPresenter createPresenter() {
        return new ICouponPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_layout);
        // Fills the @BindView fields through the generated binding; initView below reads them, and
        // they are null until this call.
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

    private void initData()
    {
        mFragmentList     = new ArrayList<>();
        // Insertion order here is the tab order, matching titles.
        mFragmentList.add(new AllCouponFragment());
        mFragmentList.add(new TUserCouponFragment());
        mFragmentList.add(new EUserCouponFragment());
        mFragmentList.add(new ExpiredCouponFragment());

        OrderFragmentPagerAdapter mOrderFragmentPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);

        mFragment.setAdapter(mOrderFragmentPagerAdapter);

        // With four pages, a limit of 4 keeps every page in memory once it is created, so
        // switching tabs does not recreate the fragments.
        mFragment.setOffscreenPageLimit(4);





        // Called after setAdapter so the tabs are built from the pager's pages and follow its
        // swipes.
        mNavigationBar.setupWithViewPager(mFragment);
    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Replaces the bar set up by super with dark status-bar icons on white and fitted system
        // windows. Pan mode moves the window when the keyboard opens instead of resizing it.
        mImmersionBar = ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();

    }
}
