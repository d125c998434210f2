/*
 * Lists the devices bound to the user and lets the user grant another phone number access to a
 * device or open its status screen. onCreate binds the views, initView wires the back button, and
 * initData sets up the adapter and the refresh callbacks; then the first list request goes out.
 * The presenter replies through getBindDeviceListResult, onSuccess and onFailed. The title's
 * right-hand text opens the scanner.
 */
package com.car.chargingpile.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.UserBindListRespBean;
import com.car.chargingpile.presenter.UserBindDevicePresenter;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.adapter.BindDeviceAdapter;
import com.car.chargingpile.view.interf.IUserBindDevice;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.car.chargingpile.view.weight.ChargingMoneyDialog;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class UserBindDeviceListActivity extends BaseActivity<UserBindDevicePresenter> implements IUserBindDevice {


    @BindView(R.id.cl_blview)
    BaseLoadMoreView cl_blview;
    @BindView(R.id.cl_titleview)
    NormalTitleView cl_titleview;

    BindDeviceAdapter mAdapter;
    public static boolean change;

    @Override
    protected UserBindDevicePresenter createPresenter() {
        return new UserBindDevicePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_device_list);
        ButterKnife.bind(this);
        initView();
        initData();
        // Requested after initData so mAdapter exists when the result is applied.
        mPresenter.getUserBindDeviceList();
        cl_titleview.setRightText("扫一扫");
        cl_titleview.setViewRight(view -> {
            Bundle backData = new Bundle();
            // The scanner screen receives isBindDevice set to true in its extras.
            backData.putBoolean("isBindDevice", true);
            this.readyGo(CaptureActivity.class, backData);
        });
    }

    private void initData() {
        mAdapter = new BindDeviceAdapter(R.layout.adapter_bind_device);
        // getRv_coupon returns the list inside the load-more view, which gets a vertical layout
        // and the adapter.
        cl_blview.getRv_coupon().setLayoutManager(new LinearLayoutManager(this));
        cl_blview.getRv_coupon().setAdapter(mAdapter);
        // Refresh and load more both call the same request for the whole list; load more is
        // switched off just before its callback is added.
        cl_blview.addRefresh(refreshLayout -> mPresenter.getUserBindDeviceList());
        cl_blview.enableLoadMore(false);
        cl_blview.addLoadMore(refreshLayout -> mPresenter.getUserBindDeviceList());

        // Child clicks are told apart by view id: tv_invent opens the grant dialog, and
        // tv_device_detail opens a status screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_invent) {
                createChargingMoneyDialog(mAdapter.getData().get(position).getDeviceNo(), mAdapter.getData().get(position).getDeviceName());
            } else if (view.getId() == R.id.tv_device_detail) {
                String orderNo = mAdapter.getData().get(position).getOrderNo();
                // TextUtils.isEmpty is true for null or "", so a device with no order number opens
                // ScanResultActivity with its deviceNo; otherwise ChargingActivity opens with the
                // orderNo. Both get type "1".
                if (TextUtils.isEmpty(orderNo)) {
                    Bundle backData = new Bundle();
                    backData.putString("deviceNo", mAdapter.getData().get(position).getDeviceNo());
                    backData.putString("type", "1");
                    this.readyGo(ScanResultActivity.class, backData);
                } else {
                    Bundle backData = new Bundle();
                    backData.putString("orderNo", orderNo);
                    backData.putString("type", "1");
                    this.readyGo(ChargingActivity.class, backData);
                }
            }
        });
    }

    private void initView() {
        cl_titleview.setViewBack(view -> finish());
    }


    /**
     * Shows a dialog asking for a phone number and, if its length passes, asks the presenter to
     * grant the device to that number.
     */
    private void createChargingMoneyDialog(String deviceNo, String deviceName) {

        //自定义布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_bind, null);
        EditText recharge_edit = view.findViewById(R.id.et_recharge_amount);
        CustomDialog.showOtherViewDialog(this, "授权设备", view, "确认", "取消", (dialog, which) -> {
            String s = recharge_edit.getText().toString().trim();
            // The trimmed entry must be 5 to 13 characters: a 4-character entry shows a toast and
            // the dialog stays open, while an 11-character entry passes.
            if (s.length() > 13 || s.length() < 5) {
                ToastUtils.showMessage("请输入正确的电话号码");
            } else {
                // The dialog closes once the request is sent; the outcome comes back through
                // onSuccess or onFailed.
                mPresenter.bindDeviceInvent(deviceNo, deviceName, s);
                dialog.dismiss();
            }
        }, (dialog, which) -> dialog.dismiss());
    }

    /**
     * Sets the dialog window's width to the width from DisplayUtil.getMobileWidth.
     */
    private void setWidth(Context context, ChargingMoneyDialog dialog) {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DisplayUtil.getMobileWidth(context);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Fills a ChargingMoneyDialog with the same layout and the same 5 to 13 character check, using
     * btn_start_charging as the confirm button.
     */
    private void setChargingMoneyDialogData(ChargingMoneyDialog dialog, String deviceNo, String deviceName) {
        //自定义布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_bind, null);
        dialog.setContentView(view);
        EditText recharge_edit = view.findViewById(R.id.et_recharge_amount);
        Button authorization_btn = view.findViewById(R.id.btn_start_charging);

        authorization_btn.setOnClickListener(v -> {
            String s = recharge_edit.getText().toString().trim();
            if (s.length() > 13 || s.length() < 5) {
                ToastUtils.showMessage("请输入正确的电话号码");
            } else {
                mPresenter.bindDeviceInvent(deviceNo, deviceName, s);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .fitsSystemWindows(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    public void getBindDeviceListResult(List<UserBindListRespBean> bindListRespBeans) {
        // A null or empty list shows the empty state and does not touch the adapter; otherwise the
        // adapter's data is replaced.
        if (bindListRespBeans == null || bindListRespBeans.size() <= 0) {
            cl_blview.setNothing(true);
        } else {
            cl_blview.setNothing(false);
            mAdapter.setNewData(bindListRespBeans);
        }
    }

    @Override
    public void onSuccess(String tag, String msg) {
    }

    @Override
    public void onFailed(String tag, String msg) {
        // The presenter's message is shown to the user as a toast.
        ToastUtils.showMessage(msg);
    }
}
