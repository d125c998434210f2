/*
 * Lists the charging devices of one station in three tabs and offers a button that opens the QR
 * capture screen. onCreate binds views first. initData then reads stationId and the title from the
 * intent extras and builds three fragments that each receive stationId. initView wires the back
 * button last. There is no presenter, because createPresenter returns null.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.adapter.OrderFragmentPagerAdapter;
import com.car.chargingpile.view.fragment.devices.AllDevicesFragment;
import com.car.chargingpile.view.fragment.devices.ChaDevicesFragment;
import com.car.chargingpile.view.fragment.devices.KongDevicesFragment;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity {

    @BindView(R.id.conpon_titleview)
    NormalTitleView conpon_titleview;

    @BindView(R.id.vp_fragment)
    ViewPager mFragment;

    @BindView(R.id.tl_navigation_bar)
    TabLayout mNavigationBar;

    @BindView(R.id.btn_start_charging)
    Button btn_start_charging;

    /**
     * Labels for the three tabs, index-aligned with the fragments added in initData.
     */
    private String[] titles = {"全部", "空闲", "充电中"};

    private List<Fragment> mFragmentList;


    /**
     * Read from the "stationId" extra; it stays 0 when that extra or the whole extras bundle is
     * absent.
     */
    private int stationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list_layout);
        ButterKnife.bind(this);
        // Both steps touch bound view fields, so they must follow ButterKnife.bind.
        initData();
        initView();


    }




    private void initView() {

        conpon_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    private void initData()
    {
        try {
            // getExtras() returns null when the launching intent carries no extras. The exception
            // is then caught and logged, stationId stays 0, the title is left unset, and the
            // fragments are still built below.
            stationId = getIntent().getExtras().getInt("stationId");
            String title = getIntent().getExtras().getString("title");
            conpon_titleview .setTitle(title);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        mFragmentList     = new ArrayList<>();
        // Every fragment receives the same stationId, and their order must match titles.
        mFragmentList.add(new AllDevicesFragment(stationId));
        mFragmentList.add(new KongDevicesFragment(stationId));
        mFragmentList.add(new ChaDevicesFragment(stationId));
        OrderFragmentPagerAdapter mOrderFragmentPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);

        mFragment.setAdapter(mOrderFragmentPagerAdapter);

        // Three pages with a limit of 3 keep all pages in memory once created.
        mFragment.setOffscreenPageLimit(3);

        mNavigationBar.setupWithViewPager(mFragment);

    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar = ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The generated binding calls this through a debouncing listener; the start button opens
     * CaptureActivity through the base class's readyGo.
     */
    @OnClick({R.id.btn_start_charging})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_charging: {
                readyGo(CaptureActivity.class);
                break;
            }
        }
    }
}
