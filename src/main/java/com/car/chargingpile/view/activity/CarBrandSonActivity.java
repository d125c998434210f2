/*
 * Middle step of the car picker. It lists the children of the brand passed in "ids", opens
 * CarBrandKuanActivity for a type 2 row, and relays that screen's id and name back to
 * CarBrandActivity. Loading follows the same order as the other picker screens: open the progress
 * dialog, send the presenter request, then fill the adapter in getCarListFinish. It shares
 * activity_carson_layout with CarBrandKuanActivity, so both bind the same two ids.
 */
package com.car.chargingpile.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.CarSonItemBean;
import com.car.chargingpile.presenter.ICarBeandSonPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.view.adapter.CarSonItemAdapter;
import com.car.chargingpile.view.interf.ICarBrandActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CarBrandSonActivity extends BaseActivity<ICarBeandSonPresenter> implements ICarBrandActivity {
    private String TAG = CarBrandSonActivity.class.getSimpleName();
    @BindView(R.id.carbrand_recy)
    RecyclerView carbrand_recy;
    @BindView(R.id.carbrand_titleview)
    NormalTitleView carbrand_titleview;
    private CarSonItemAdapter carBrandItemAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carson_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        // Back finishes without setResult, which CarBrandActivity treats as not OK and ignores.
        carbrand_titleview. setViewBack(view -> finish());
        carbrand_titleview. setTitle(getIntent().getStringExtra("title"));

    }
    private void initData(){
        ProgressDialogManage.getInstance().createDialog(this);
        // getExtras() must be non-null; CarBrandActivity puts "ids" and "title" in the bundle it
        // sends.
        mPresenter.getCarSon(getIntent().getExtras().getString("ids"));
        carBrandItemAdapter = new CarSonItemAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        carbrand_recy.setLayoutManager(linearLayoutManager);
        carbrand_recy.setAdapter(carBrandItemAdapter);
        carBrandItemAdapter. setOnItemClickListener((adapter, view, position) -> {
            CarSonItemBean carSonItemBean = (CarSonItemBean)adapter.getData().get(position);
            // Only type 2 rows go one level deeper. The row's ids and title become the next
            // screen's "ids" and "title".
            if(carSonItemBean.getType() == 2){
                Bundle bundle = new Bundle();
                bundle.putString("ids",carSonItemBean.getIds());
                bundle.putString("title",carSonItemBean.getTitle());
                // Request code 100 is checked in onActivityResult below.
                readAtyForResult(CarBrandKuanActivity.class,100,bundle);
            }

        });
    }

    @Override
    protected ICarBeandSonPresenter createPresenter() {
        return new ICarBeandSonPresenter();
    }

    @Override
    public void getCarListFinish(boolean isSuccess) {
        // Closed before the success check, so a failed load still removes the dialog.
        ProgressDialogManage.getInstance().disMiss();
        if(isSuccess){
            List<CarSonItemBean>  carBeans = mPresenter.getCarSonList();
            carBrandItemAdapter.setNewData(carBeans);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体深色
                .statusBarColor(R.color.white) // 状态栏颜色
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 设置键盘模式
        mImmersionBar.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from CarBrandKuanActivity is copied into a fresh intent holding just "id"
        // and "name". This screen then finishes so that CarBrandActivity receives it next. A
        // cancelled child leaves this list showing.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            Intent intent = new Intent();
            intent.putExtra("id",data.getStringExtra("id"));
            intent.putExtra("name",data.getStringExtra("name"));
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
