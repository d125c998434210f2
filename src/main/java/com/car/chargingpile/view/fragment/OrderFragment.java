/*
 * Order screen with tabs. onCreateView inflates and binds the layout, then builds five order-list
 * pages and passes them, with matching titles, to a pager adapter. The TabLayout is then linked to
 * the ViewPager, so tapping a tab and swiping pages stay in step.
 */
package com.car.chargingpile.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.presenter.OrderFragmentPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.order.AllOrderFragment;
import com.car.chargingpile.view.fragment.order.HavePaidFragment;
import com.car.chargingpile.view.fragment.order.OngoingFragment;
import com.car.chargingpile.view.fragment.order.UnCommentFragment;
import com.car.chargingpile.view.fragment.order.UnpaidFragment;
import com.car.chargingpile.view.interf.IOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单业务类
 */
public class OrderFragment extends BaseFragment<OrderFragmentPresenter> implements IOrderFragment {

    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment;
    private List<Fragment> mFragmentList;
    /**
     * Titles are matched to pages by index, so this array and mFragmentList must keep the same
     * length and order.
     */
    private String[] titles = {"全部订单", "充电中", "待结算", "待评价", "已完成"};

    @Override
    protected OrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // A fresh set of page fragments is built each time the view is created.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new AllOrderFragment());//全部订单
        mFragmentList.add(new OngoingFragment());//充电中
        mFragmentList.add(new UnpaidFragment());//待结算
        mFragmentList.add(new HavePaidFragment());//待评价
        mFragmentList.add(new UnCommentFragment());//已完成
        // Uses getChildFragmentManager(), so the pages are nested within OrderFragment and
        // follow its view's lifecycle.
        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, titles);
        mFragment.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        mNavigationBar.setupWithViewPager(mFragment);
    }

    @Override
    public void initImmersionBar() {
        // Keeps the base class's immersion bar behaviour for this screen.
        super.initImmersionBar();
    }
}
