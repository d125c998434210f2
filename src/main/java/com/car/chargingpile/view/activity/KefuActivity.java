/*
 * Shows a fixed layout with a title bar whose back action closes the screen, and gives it a white
 * status bar with dark icons. The screen needs no presenter, so createPresenter returns null.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

public class KefuActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.titleview)
    NormalTitleView TitleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // Binding must follow setContentView, because the title view is looked up in the layout
        // just set, and it must come before initView uses TitleView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TitleView.setViewBack(view -> {
            finish();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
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
