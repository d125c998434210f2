/*
 * Shows a two-tab screen that switches between a news list and a safety-guide list, both hosted as
 * child fragments in one container. On view creation ButterKnife binds the tab bar, then two tabs
 * are added and initFragmentReplace attaches or reuses both children with news visible. The tab
 * listener then only flips show/hide between the two existing children, so neither is rebuilt when
 * tabs change. Open and close transitions slide in from the right when entering and out to the
 * right when leaving.
 */
package com.car.chargingpile.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.presenter.NewsAndSecurityListPresenter;
import com.car.chargingpile.view.interf.IHomeActivity;
import com.car.chargingpile.view.interf.INewsAndSecurityListFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 新闻和安全指南列表页
 */
public class NewsAndSecurityListFragment extends BaseFragment<NewsAndSecurityListPresenter> implements INewsAndSecurityListFragment {
    private IHomeActivity iHomeActivity;
    @BindView(R.id.tl_navigation_bar)
    TabLayout mTlNavigationBar;
    /**
     * Both children are added to the same container and only their visibility changes, so each
     * keeps its loaded rows and page counter across tab switches.
     */
    private NewsFragment newsFragment;
    private SecurityFragment securityFragment;

    @Override
    protected NewsAndSecurityListPresenter createPresenter() {
        return new NewsAndSecurityListPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_and_security_list, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Throws ClassCastException if the host activity does not implement IHomeActivity.
        iHomeActivity = (IHomeActivity) getActivity();
        initTab();
    }

    private void initTab() {
        // Tab order matters: positions 0 and 1 in the listener below map to news and security
        // respectively.
        mTlNavigationBar.addTab(mTlNavigationBar.newTab().setText("新闻资讯"));
        mTlNavigationBar.addTab(mTlNavigationBar.newTab().setText("安全指南"));
        // Tabs are added before the listener is registered, so selecting the first added tab fires
        // no callback; the initial visibility comes from initFragmentReplace instead.
        initFragmentReplace();
        mTlNavigationBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Each tab change commits its own transaction that shows one child and
                        // hides the other, so both stay attached.
                        getChildFragmentManager().beginTransaction().show(newsFragment).hide(securityFragment).commit();
                        break;
                    case 1:
                        getChildFragmentManager().beginTransaction().show(securityFragment).hide(newsFragment).commit();
                        break;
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

    private void initFragmentReplace() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Looking children up by tag first means a fragment manager that already holds them, e.g.
        // after recreation, reuses them instead of stacking duplicate copies in fl_fragment.
        newsFragment = (NewsFragment) getChildFragmentManager().findFragmentByTag("news");
        securityFragment = (SecurityFragment) getChildFragmentManager().findFragmentByTag("security");
        if (newsFragment == null) {
            newsFragment = new NewsFragment();
            fragmentTransaction.add(R.id.fl_fragment, newsFragment, "news");
        }
        if (securityFragment == null) {
            securityFragment = new SecurityFragment();
            fragmentTransaction.add(R.id.fl_fragment, securityFragment, "security");
        }
        // News starts visible to match tab 0, which TabLayout selects when the first tab is added.
        fragmentTransaction.show(newsFragment).hide(securityFragment);
        fragmentTransaction.commit();
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Open and close use the same pair: the entering fragment slides in from the right and the
        // leaving one slides out to the right.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_in);
            } else {
                return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_out);
            }
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            if (enter) {
                return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_in);

            } else {
                return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_out);
            }
        }

        // Any other transit gets no custom animation here and is left to the fragment manager.
        return null;
    }

}
