/*
 * Lets the user type a terminal number by hand and, once the presenter reports device info for it,
 * opens ScanResultActivity with that number. onCreate sets the layout, binds views and sets the
 * title. The OK button checks for non-empty input before calling the presenter, which answers
 * through getDevicesInfoResult.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.HandInputTerminalNoPresenter;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IHandInputTerminalNoActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;

/*
* 手动输入编号
*
*/
public class HandInputTerminalNoActivity extends BaseActivity<HandInputTerminalNoPresenter> implements IHandInputTerminalNoActivity {
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.et_terminal_no)
    TextInputEditText et_terminal_no;

    @Override
    protected HandInputTerminalNoPresenter createPresenter() {
        return new HandInputTerminalNoPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_input_terminal_no);
        // Binding must follow setContentView because it looks up views in the layout just set.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTvTitleText.setText("手动输入编号");
    }

    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_ok:
                // Empty text shows a toast and stops; text of only spaces passes, since isEmpty
                // checks length alone.
                if (TextUtils.isEmpty(et_terminal_no.getText().toString())){
                    ToastUtils.showMessage("请输入编号");
                    return;
                }
                // No screen change happens here; navigation waits for the presenter's reply in
                // getDevicesInfoResult.
                mPresenter.getdeviceInfo(0,et_terminal_no.getText().toString());
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons on white. SOFT_INPUT_ADJUST_PAN pans the window so the focused
        // input stays visible above the keyboard.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    public void getDevicesInfoResult(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceNo", et_terminal_no.getText().toString());
        readyGo(ScanResultActivity.class, bundle);
    }
}
