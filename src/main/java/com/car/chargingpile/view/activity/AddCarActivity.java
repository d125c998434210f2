/*
 * Drives one car form for both adding and editing; a Serializable "bean" extra with a carId
 * selects edit mode. The bean also holds the brand state, which changes only through the
 * CarBrandActivity result in onActivityResult. The number, production and endurance fields are
 * read from the edit texts at save time. save validates the input, builds a string map and calls
 * EditCarPresenter's add or edit. Delete confirms in a dialog before calling submitDelete, and the
 * presenter answers through onSuccess and onDeleteSuccess.
 */
package com.car.chargingpile.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.presenter.EditCarPresenter;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IEditCarActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * Adds a car, or edits/deletes one. Callers pass a MineAdapterCarBean under "bean": one with a
 * carId is edited, an empty one (or none) starts a new car. The brand comes back from the
 * CarBrandActivity picker chain as "id" and "name".
 */
public class AddCarActivity extends BaseActivity<EditCarPresenter> implements IEditCarActivity {

    /**
     * Request code that onActivityResult matches to recognise the brand picker's answer.
     */
    private static final int REQUEST_BRAND = 100;

    private NormalTitleView titleview;
    private TextView tv_car_brand;
    private EditText et_car_no, et_production, et_endurance;
    private Button btn_delete;

    /**
     * Supplies carId and the brand id for the request maps. In add mode it starts blank and gains
     * a brand id only after a pick.
     */
    private MineAdapterCarBean bean;
    private boolean isEdit;

    @Override
    protected EditCarPresenter createPresenter() {
        return new EditCarPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        titleview = findViewById(R.id.titleview);
        tv_car_brand = findViewById(R.id.tv_car_brand);
        et_car_no = findViewById(R.id.et_car_no);
        et_production = findViewById(R.id.et_production);
        et_endurance = findViewById(R.id.et_endurance);
        btn_delete = findViewById(R.id.btn_delete);

        Object extra = getIntent().getSerializableExtra("bean");
        // A missing extra, or one of another type, falls back to an empty bean, which puts the
        // screen in add mode.
        bean = extra instanceof MineAdapterCarBean ? (MineAdapterCarBean) extra : new MineAdapterCarBean();
        // The mode is decided once here; picking a brand later never changes it.
        isEdit = !TextUtils.isEmpty(bean.getCarId());

        titleview.setTitle(isEdit ? "编辑车辆" : "添加车辆");
        titleview.setViewBack(v -> finish());
        btn_delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Only edit mode prefills the form, passing each bean value through changeValue before
        // display.
        if (isEdit) {
            tv_car_brand.setText(changeValue(bean.getCarLevelStr()));
            et_car_no.setText(changeValue(bean.getCarNo()));
            et_production.setText(changeValue(bean.getProduction()));
            et_endurance.setText(changeValue(bean.getEndurance()));
        }

        // Opens the brand picker for a result carrying REQUEST_BRAND.
        findViewById(R.id.cl_car_brand).setOnClickListener(v -> readAtyForResult(CarBrandActivity.class, REQUEST_BRAND));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        btn_delete.setOnClickListener(v -> CustomDialog.showDialog(this, "提示", "是否删除此车辆?", "确定", "取消",
                (dialog, which) -> {
                    dialog.dismiss();
                    HashMap<String, String> map = new HashMap<>();
                    // The carId comes from the bean, and the delete button is visible only in edit
                    // mode, where a carId exists.
                    map.put("carId", bean.getCarId());
                    mPresenter.submitDelete(this, map);
                }, (dialog, which) -> dialog.dismiss()));
    }

    private void save() {
        String carNo = et_car_no.getText().toString().trim();
        String production = et_production.getText().toString().trim();
        String endurance = et_endurance.getText().toString().trim();
        // The brand is checked first, so with no brand picked the user sees only the choose-model
        // message, even if the text fields are empty too.
        if (TextUtils.isEmpty(bean.getCarBrandId())) {
            ToastUtils.showMessage("请选择车型");
            return;
        }
        // All three texts were trimmed, so whitespace-only input counts as empty here.
        if (carNo.isEmpty() || production.isEmpty() || endurance.isEmpty()) {
            ToastUtils.showMessage("请输入完整信息");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("carBrandId", bean.getCarBrandId());
        map.put("carNo", carNo);
        map.put("production", production);
        map.put("endurance", endurance);
        // Edit sends the same fields plus carId; add sends them without it.
        if (isEdit) {
            map.put("carId", bean.getCarId());
            mPresenter.submitEdit(this, map);
        } else {
            mPresenter.submitAdd(this, map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null result leaves the earlier brand in place.
        if (requestCode == REQUEST_BRAND && resultCode == Activity.RESULT_OK && data != null) {
            bean.setCarBrandId(data.getStringExtra("id"));
            bean.setCarLevelStr(data.getStringExtra("name"));
            tv_car_brand.setText(changeValue(bean.getCarLevelStr()));
        }
    }

    @Override
    public void onSuccess(boolean isSuccess) {
        // A false result only toasts and keeps the screen open, so the user can retry.
        if (isSuccess) {
            ToastUtils.showMessage("保存成功");
            finish();
        } else {
            ToastUtils.showMessage("保存失败");
        }
    }

    @Override
    public void onDeleteSuccess(boolean isSuccess) {
        // A failed delete has already been reported by the presenter.
        if (isSuccess) {
            ToastUtils.showMessage("删除成功");
            // The screen closes after a delete, so it never goes on showing a removed car.
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Soft input pans the window rather than resizing it, keeping the focused field visible
        // above the keyboard.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
