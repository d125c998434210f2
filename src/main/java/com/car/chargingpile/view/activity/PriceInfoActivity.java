/*
 * Lets the user view a read-only list of charge price entries passed in the starting Intent.
 * onCreate inflates the layout and binds the title bar and list with ButterKnife. initView then
 * sets the back action and a vertical layout, and initData reads the Parcelable list and hands it
 * to ChargePriceItemAdapter. No presenter is used because the screen only renders data it is
 * given.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.ChargePriceItemResp;
import com.car.chargingpile.view.adapter.ChargePriceItemAdapter;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PriceInfoActivity extends BaseActivity {
    @BindView(R.id.pr_titleview)
    NormalTitleView pr_titleview;
    @BindView(R.id.pr_recy)
    RecyclerView pr_recy;

    /**
     * Price rows read from the Intent extras and passed to the adapter.
     */
    ArrayList<ChargePriceItemResp> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_info_layout);
        ButterKnife.bind(this);
        // initView runs first so the list has its layout manager before initData attaches the
        // adapter.
        initView();
        initData();
    }
    private void initView() {
        pr_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pr_recy.setLayoutManager(new LinearLayoutManager(this));

    }

    private void initData() {
        // The key must match the one the caller used with putParcelableArrayList, or no list comes
        // back.
        datas = getIntent().getExtras().getParcelableArrayList("ChargePriceItemResp");
        ChargePriceItemAdapter chargePriceItemAdapter = new ChargePriceItemAdapter(datas);
        pr_recy.setAdapter(chargePriceItemAdapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status bar icons on a white bar, with content laid out below the bar instead
        // of under it.
        mImmersionBar = ImmersionBar.with(this)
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
}
