/*
 * Asks HelpPresenter for help categories and shows one HelpFragment per category in a ViewPager
 * tied to a TabLayout. onCreate binds views, makes the title bar's back action finish the activity
 * and requests the list. The presenter replies through showFragment: each category's name becomes
 * a tab label and its id is handed to that page's fragment. showError does nothing, so a failed
 * request leaves the pager as it was.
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
import com.car.chargingpile.bean.resp.HelpTypeBean;
import com.car.chargingpile.presenter.HelpPresenter;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.coupon.HelpFragment;
import com.car.chargingpile.view.interf.IHelpActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/*
* 帮助中心
* */
public class HelpCenterActivity extends BaseActivity<HelpPresenter> implements IHelpActivity {

    @BindView(R.id.conpon_titleview)
    NormalTitleView titleview;
    @BindView(R.id.vp_fragment)
    ViewPager mFragment;
    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;

    /**
     * Replaced with a new list on every showFragment call.
     */
    private List<Fragment> mFragmentList;

    /**
     * Four fixed tab labels. The tabs shown are named from the server's categories (showFragment).
     */
    private String[] titles = new String[]{
            "充电异常", "充值退款", "账户安全", "文明充电"
    };
    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title view's back action closes this screen.
        titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }

    private void initData() {
        mPresenter.getFragmentList();
    }

    @Override
    public void showFragment(List<HelpTypeBean> list) {
        // A null list throws here, since size() is called before anything else.
        LogUtil.d(list.size() + "");
        mFragmentList = new ArrayList<>();
        // Titles and fragments are filled in one loop, so index i names page i; categories [A id
        // 3, B id 7] give titles {A, B} and pages HelpFragment(3), HelpFragment(7).
        String[] titleS = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titleS[i] = list.get(i).getName();
            mFragmentList.add(new HelpFragment(list.get(i).getId()));
        }
        OrderFragmentPagerAdapter mOrderFragmentPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titleS);
        //设置适配器
        mFragment.setAdapter(mOrderFragmentPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so with five categories,
        // page 0 keeps pages 1 to 4 created.
        mFragment.setOffscreenPageLimit(4);
        // Runs after setAdapter so the tabs are built from the pages just set.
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

    @Override
    public void showError(String errorCode, String errorMsg) {

    }
}
