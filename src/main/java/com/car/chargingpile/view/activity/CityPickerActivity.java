/*
 * Shows the third-party city picker on top of this activity and returns the chosen city's name to
 * the caller. The activity sets no layout of its own, so finishing on pick or cancel closes the
 * whole screen. A pick puts the name into the "city" extra of the activity's launching intent,
 * sets result code 1002 and finishes. A locate request is answered two seconds later through a
 * Handler by calling locateComplete with a fixed city.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is attached to this activity, so it is built only after super.onCreate has
        // run.
        initCityData();
    }


    private void initCityData() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));


        // setLocatedCity(null) leaves the located slot without a city until onLocate answers
        // through locateComplete.
        CityPicker.from(this)//activity或者fragment
                .enableAnimation(true)
                .setLocatedCity(null)
                .setHotCities(hotCities)    //指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {

                        // Reuses the launching intent as the result intent, so any extras the
                        // caller passed in come back together with "city".
                        Intent intent = getIntent();
                        intent.putExtra("city", data.getName());
                        //城市选择结果码
                        setResult(1002, intent);
                        // Finishing right after setResult delivers code 1002 and the intent to the
                        // caller's onActivityResult.
                        finish();

                    }

                    @Override
                    public void onCancel() {
                        // Finishes without calling setResult, so the caller gets the default
                        // canceled result and no "city" extra.
                        finish();
                    }

                    @Override
                    public void onLocate() {
                        //开始定位，这里模拟一下定位，132 表示定位成功

                        new Handler().postDelayed(() -> CityPicker.from(CityPickerActivity.this).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 132), 2000);

                    }
                })
                .show();

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons on a white bar; fitsSystemWindows keeps content below the bar, and
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }

}
