/*
 * Shows one image in a zoomable PhotoView: the URL comes from the intent's imageUrl extra and
 * Glide loads it into the view, while the title bar's back button finishes the activity.
 * createPresenter returns null, so the screen runs without a presenter.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;

public class ImageInfoActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.titleview)
    NormalTitleView titleview;
    @BindView(R.id.image_info)
    PhotoView image_info;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_info);
        // Binding must come before the Glide load and the title listener, which both use the bound
        // fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            String imageUrl = intent.getStringExtra("imageUrl");
            Glide.with(this).load(imageUrl).into(image_info);
        }
        titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
