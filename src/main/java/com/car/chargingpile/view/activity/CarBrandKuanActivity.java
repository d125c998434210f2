/*
 * Lists the entries under one choice made in CarBrandSonActivity and returns the tapped entry's id
 * and name as the result. The caller's "ids" extra drives the presenter request, and "title"
 * labels the title bar. getCarListFinish fills the list when the presenter reports back. Only rows
 * of type 2 close the screen, with RESULT_OK and "id" and "name" extras, which CarBrandSonActivity
 * then passes on.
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
import com.car.chargingpile.bean.CarKunItemBean;
import com.car.chargingpile.presenter.ICarBeandKuanPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.view.adapter.CarKuanItemAdapter;
import com.car.chargingpile.view.interf.ICarBrandActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CarBrandKuanActivity extends BaseActivity<ICarBeandKuanPresenter> implements ICarBrandActivity {

    private String TAG = CarBrandKuanActivity.class.getSimpleName();

    @BindView(R.id.carbrand_recy)
    RecyclerView carbrand_recy;
    @BindView(R.id.carbrand_titleview)
    NormalTitleView carbrand_titleview;

    private CarKuanItemAdapter carBrandItemAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carson_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView(){
        carbrand_titleview. setViewBack(view -> finish());
        carbrand_titleview. setTitle(getIntent().getStringExtra("title"));


    }
    private void initData(){
        ProgressDialogManage.getInstance().createDialog(this);
        // getExtras() must be non-null, so this screen has to be started with a bundle that holds
        // "ids".
        mPresenter.getCarKuan(getIntent().getExtras().getString("ids"));
        // The adapter begins empty, and rows appear only when getCarListFinish passes in the
        // presenter's list.
        carBrandItemAdapter = new CarKuanItemAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        carbrand_recy.setLayoutManager(linearLayoutManager);
        carbrand_recy.setAdapter(carBrandItemAdapter);
        carBrandItemAdapter. setOnItemClickListener((adapter, view, position) -> {
            CarKunItemBean carKunItemBean = (CarKunItemBean)adapter.getData().get(position);
            // Rows of any other type ignore the tap and leave the screen open.
            if(carKunItemBean.getType() == 2){
                Intent intent = new Intent();
                intent.putExtra("id",carKunItemBean.getIds());
                // The row's title is returned as "name", matching the keys
                // CarBrandSonActivity.onActivityResult reads.
                intent.putExtra("name",carKunItemBean.getTitle());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

        });
    }

    @Override
    protected ICarBeandKuanPresenter createPresenter() {
        return new ICarBeandKuanPresenter();
    }

    @Override
    public void getCarListFinish(boolean isSuccess) {
        // The dialog closes whatever the outcome. On failure the list keeps whatever it showed
        // before.
        ProgressDialogManage.getInstance().disMiss();
        if(isSuccess){
            List<CarKunItemBean>  carKunItemBeans  = mPresenter.getCarKuanList();
            carBrandItemAdapter.setNewData(carKunItemBeans);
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
}
