/*
 * Shows one ad tab per article category from ArticleCateManager's cached list, each tab a
 * BaseAdFragment given that category's id. initView reads the cached list into list, copies the
 * names into titles and sets the back action. initData then creates the fragments in the same
 * order, so titles[k] labels the fragment for list entry k. onCreate must call initView first,
 * because initData reads both list and titles.
 */
package com.car.chargingpile.view.activity;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.ArticleCateListResp;
import com.car.chargingpile.manager.ArticleCateManager;
import com.car.chargingpile.presenter.IIMoreAdActivityPresenter;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.ad.BaseAdFragment;
import com.car.chargingpile.view.interf.IMoreAdActivityView;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MoreAdActivity extends BaseActivity<IIMoreAdActivityPresenter> implements IMoreAdActivityView {
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar ;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment ;
    private List<Fragment> mFragmentList;
    private String [] titles;
    private List<ArticleCateListResp> list;

    @BindView(R.id.ad_titleview)
    NormalTitleView ad_titleview;

    @Override
    protected IIMoreAdActivityPresenter createPresenter() {
        return new IIMoreAdActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moread_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // list is read once here and reused by initData, so tabs and fragments come from the same
        // snapshot.
        list = ArticleCateManager.getInstance().getArticleCateListResps();
        List<String> name = new ArrayList<>();
        for (ArticleCateListResp cateListResp :
                list) {
            name.add(cateListResp.getName());
        }
        // For example, three categories give a titles array of length 3 and, in initData, three
        // fragments.
        titles = new String[name.size()];
        name.toArray(titles);
        ad_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData(){
        mFragmentList = new ArrayList<>();
        for (ArticleCateListResp resp :
                list) {
            BaseAdFragment fragment = new BaseAdFragment();
            // Each fragment gets its category id before it is added to the pager.
            fragment.setAdId(resp.getId());
            mFragmentList.add(fragment);
        }
        OrderFragmentPagerAdapter mAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList,titles);
        mFragment.setAdapter(mAdapter);
        // Keeps every category page alive. With an empty list, ViewPager raises the limit to its
        // minimum of 1.
        mFragment.setOffscreenPageLimit(list.size());
        mNavigationBar.setupWithViewPager(mFragment);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Same setup as the message screen: dark icons on a white status bar, content below the
        // bar, and panning when the keyboard opens.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
