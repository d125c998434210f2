/*
 * STAND-IN: the QR camera is a device this build cannot drive (no camera under Robolectric, no
 * zxing camera code here). This screen replaces the camera preview with a text field: the scanned
 * text comes from the Intent extra "scan_result" when given (tests hand it in) or is typed and
 * confirmed. Everything after the scan is the app's real behaviour.
 */
package com.car.chargingpile.utils.zxing.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.ICaptureActivityPresenter;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.activity.HandInputTerminalNoActivity;
import com.car.chargingpile.view.activity.ScanResultActivity;
import com.car.chargingpile.view.interf.ICaptureActivityv;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Scan screen. The scanned text is a pile number. Normally the pile is looked up and
 * ScanResultActivity opens with it as "deviceNo"; with the boolean extra "isBindDevice" (from
 * UserBindDeviceListActivity) the pile is bound to the user instead.
 */
public class CaptureActivity extends BaseActivity<ICaptureActivityPresenter> implements ICaptureActivityv {

    public static final String EXTRA_SCAN_RESULT = "scan_result";

    private EditText et_scan_result;
    private boolean isBindDevice;
    /** Pile number of the request in flight. */
    private String deviceNo;

    @Override
    protected ICaptureActivityPresenter createPresenter() {
        return new ICaptureActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        isBindDevice = getIntent().getBooleanExtra("isBindDevice", false);
        NormalTitleView titleview = findViewById(R.id.capture_titleview);
        titleview.setTitle(isBindDevice ? "扫码绑定设备" : "扫一扫");
        titleview.setViewBack(v -> finish());
        et_scan_result = findViewById(R.id.et_scan_result);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onScanned(et_scan_result.getText().toString()));
        View handInput = findViewById(R.id.tv_hand_input);
        // Typing the number by hand only makes sense for charging, not for binding.
        handInput.setVisibility(isBindDevice ? View.GONE : View.VISIBLE);
        handInput.setOnClickListener(v -> readyGo(HandInputTerminalNoActivity.class));

        String scanned = getIntent().getStringExtra(EXTRA_SCAN_RESULT);
        if (!TextUtils.isEmpty(scanned)) {
            et_scan_result.setText(scanned);
            onScanned(scanned);
        }
    }

    /** What the camera's decode callback would do with the decoded text. */
    private void onScanned(String text) {
        String number = text == null ? "" : text.trim();
        if (number.isEmpty()) {
            ToastUtils.showMessage("请输入编号");
            return;
        }
        deviceNo = number;
        if (isBindDevice) {
            mPresenter.binddevice(0, number);
        } else {
            mPresenter.getdeviceInfo(0, number);
        }
    }

    @Override
    public void getDevicesInfoResult(String status) {
        // null means the lookup failed; the presenter has already shown its message.
        if (status == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceNo", deviceNo);
        readyGoThenKill(ScanResultActivity.class, bundle);
    }

    @Override
    public void bindDeviceOk() {
        ToastUtils.showMessage("绑定成功");
        finish();
    }

    @Override
    public void bindDeviceFailed() {
        // The presenter has shown the reason; the user may scan again.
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
