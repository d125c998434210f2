/*
 * Shows the user's appointments as four swipeable pages with a tab strip that follows the pager.
 * onCreate inflates the layout and binds the annotated views through ButterKnife. It then runs
 * initView for the title and back arrow, and initData, which builds the fragments and hands them,
 * with the titles array, to an OrderFragmentPagerAdapter. The back arrow leaves through
 * readyGoThenKillOther with HomeActivity rather than finish(). ImmersionBar gives a white status
 * bar with dark icons.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.MyAppointmentListPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.appointment.AllAppointmentFragment;
import com.car.chargingpile.view.fragment.appointment.ChargingAppointmentFragment;
import com.car.chargingpile.view.fragment.appointment.FinishAppointmentFragment;
import com.car.chargingpile.view.fragment.appointment.ToBeStartedAppointmentFragment;
import com.car.chargingpile.view.interf.IMyAppointmentListActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentListActivity extends BaseActivity<MyAppointmentListPresenter> implements IMyAppointmentListActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment;
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;

    /**
     * Filled in initData in the same order as titles, so the fragment at index i is the page
     * labelled titles[i].
     */
    private List<Fragment> mFragmentList;
    /**
     * Tab labels by page position; the array must keep the same length and order as mFragmentList
     * or a page gets another page's label.
     */
    private String[] titles = {"全部", "待充电", "充电中", "已完成"};

    @Override
    protected MyAppointmentListPresenter createPresenter() {
        return new MyAppointmentListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment_list);
        // Binding must come before initView and initData, because both use the annotated fields,
        // which are null until bound.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new AllAppointmentFragment());
        mFragmentList.add(new ToBeStartedAppointmentFragment());
        mFragmentList.add(new ChargingAppointmentFragment());
        mFragmentList.add(new FinishAppointmentFragment());
        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mFragment.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page from the adapter's titles and keeps
        // tab selection and swipe position in step, so it has to run after setAdapter.
        mNavigationBar.setupWithViewPager(mFragment);
    }

    private void initView() {
        mTvTitleText.setText("我的预约");
        mIvBack.setOnClickListener(view -> {
            readyGoThenKillOther(HomeActivity.class);
        });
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
