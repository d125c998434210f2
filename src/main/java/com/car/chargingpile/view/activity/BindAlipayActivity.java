/*
 * Collects a real name and an account for withdrawals and refuses to send while either is blank.
 * Both go through the presenter as one withdrawal-info record, flagged as default and typed with
 * WITHDRAWAL_TYPE_ALIPAY. The confirm button drives bindAlipay, and bindInfoSuccess closes the
 * progress dialog and then the screen.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.req.BindWithdrawalInfoReqBean;
import com.car.chargingpile.presenter.BindAlipayPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IBindAlipayActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Lets the user enter the Alipay account that withdrawals are paid to. Opened from SecurityActivity.
 */
public class BindAlipayActivity extends BaseActivity<BindAlipayPresenter> implements IBindAlipayActivity {

    /** Withdrawal type sent for an Alipay account (WeChat 0, Alipay 1, bank card 2). */
    private static final int WITHDRAWAL_TYPE_ALIPAY = 1;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;

    @Override
    protected BindAlipayPresenter createPresenter() {
        return new BindAlipayPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
        mTvTitleText.setText("支付宝绑定");
    }

    /**
     * ButterKnife routes taps on both ids here, and the switch tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                bindAlipay();
                break;
            default:
                break;
        }
    }

    private void bindAlipay() {
        // Trimmed, so input made only of spaces counts as empty.
        String name = mEtName.getText().toString().trim();
        String account = mEtCardNum.getText().toString().trim();
        // The name is checked first, so with both fields empty only the name prompt appears.
        if (name.equals("")) {
            ToastUtils.showMessage("请输入支付宝实名姓名");
            return;
        }
        if (account.equals("")) {
            ToastUtils.showMessage("请输入支付宝账号");
            return;
        }
        // In this class the dialog is dismissed only in bindInfoSuccess.
        ProgressDialogManage.getInstance().createDialog(this, "正在绑定支付宝...");
        BindWithdrawalInfoReqBean bean = new BindWithdrawalInfoReqBean();
        // Every bind from this screen is sent with isDefault set to 1.
        bean.setIsDefault(1);
        bean.setWithdrawalType(WITHDRAWAL_TYPE_ALIPAY);
        bean.setUserName(name);
        // The account goes in the same field that holds the card number for a bank account.
        bean.setBankCard(account);
        mPresenter.bindWithdrawalInfo(bean);
    }

    @Override
    public void bindInfoSuccess() {
        // Closes the dialog opened in bindAlipay before the screen finishes.
        ProgressDialogManage.getInstance().disMiss();
        ToastUtils.showMessage("绑定成功");
        finish();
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
