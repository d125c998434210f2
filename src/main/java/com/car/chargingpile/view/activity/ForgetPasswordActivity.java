/*
 * Runs a two-step password reset. First a phone panel takes a phone number, an image captcha and
 * an SMS code; then a password panel sets the new password. On creation, and each time the captcha
 * image is tapped, the presenter fetches a captcha, and its uuid is kept to send with the SMS
 * request. Presenter callbacks drive the flow: getSmsCode starts a 60-second countdown on the send
 * button, verificationCode swaps the panels, and forgetPassword closes the screen.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.presenter.ForgetPasswordPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IForgetPasswordActivity;
import com.gyf.immersionbar.ImmersionBar;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements IForgetPasswordActivity {

    @BindView(R.id.et_user_name)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm)
    EditText mEtConfirm;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_get_password)
    TextView mGetPassword;
    @BindView(R.id.cl_phone)
    ConstraintLayout mClPhone;
    @BindView(R.id.cl_password)
    ConstraintLayout mClPassword;
    @BindView(R.id.image_qrcode)
    ImageView image_qrcode;
    @BindView(R.id.et_image)
    EditText et_image;
    /**
     * Captcha id from the latest getCaptchaResult; it is null until the first result arrives.
     */
    private String uuid;
    private Thread mCountdownThread;

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        mPresenter.getCaptcha();
    }

    /**
     * message.what carries the seconds left: a positive value shows text such as "42s", while 0
     * restores the label and enables the button again. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler handler = new Handler(message -> {
        if (message.what > 0) {
            mTvSendCode.setText(message.what + "s");
        } else {
            mTvSendCode.setText("发送验证码");
            mTvSendCode.setEnabled(true);
        }
        return false;
    });

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.btn_next, R.id.btn_ok,R.id.image_qrcode})
    public void onClick(View view) {
        // Reads and trims the phone for every click, even the back button.
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.image_qrcode:
                mPresenter.getCaptcha();
                break;
            case R.id.tv_send_code:
                //发送验证码
                String image_code = et_image.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtils.showMessage("请输入手机号码");
                }else if (image_code.equals("")){
                    ToastUtils.showMessage("请输入图形验证码");
                } else {
                    mPresenter.getSmsCode(phone,image_code,uuid);
                }
                break;
            case R.id.btn_next:
                //下一步，验证验证码是否正确
                String code = mEtCode.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtils.showMessage("请输入手机号码");
                } else if (code.equals("")) {
                    ToastUtils.showMessage("请输入验证码");
                } else {
                    mPresenter.verificationCode(phone, code);
                }
                break;
            case R.id.btn_ok:
                //重置密码
                confirmPassword();
                break;
        }
    }


    /**
     * Both password fields must be non-empty and equal after trimming; only then does the progress
     * dialog open and the reset get requested, using the phone still held in the hidden phone
     * panel.
     */
    private void confirmPassword() {
        String password = mEtPassword.getText().toString().trim();
        String confirm = mEtConfirm.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (password.equals("")) {
            ToastUtils.showMessage("请输入密码");
        } else if (confirm.equals("")) {
            ToastUtils.showMessage("请再次输入密码");
        } else if (password.equals(confirm)) {
            ProgressDialogManage.getInstance().createDialog(this);
            mPresenter.forgetPassword(phone, password);
        } else {
            ToastUtils.showMessage("两次输入的密码不一致,请重新输入");
        }
    }


    @Override
    public void getSmsCode() {
        // Disabled first so that a second countdown cannot start while this one runs.
        mTvSendCode.setEnabled(false);
        ToastUtils.showMessage("获取验证码成功");
        mCountdownThread = new Thread(() -> {
            // Sends 60 down to 0, one value per second (61 messages in all); the final 0 enables
            // the button again. An interrupt ends the loop early.
            int time = 60;
            while (time >= 0) {
                handler.sendEmptyMessage(time--);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        mCountdownThread.start();
    }

    @Override
    public void verificationCode() {
        mClPhone.setVisibility(View.GONE);
        mClPassword.setVisibility(View.VISIBLE);
        mGetPassword.setText("重置密码");
    }

    @Override
    public void forgetPassword() {
        ToastUtils.showMessage("密码修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops any queued messages, so handler cannot update views after
        // the activity is destroyed.
        if (mCountdownThread != null) {
            mCountdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white).fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();

    }
    @Override
    public void getCaptchaResult(getCaptchaResp result) {
        uuid = result.getUuid();
        String img = result.getImg();
        // "CODE" is stripped only when it starts at index 10 of the image string; anywhere else
        // the string is used unchanged. The result passes through AppUtils.convert before Glide
        // loads it with 5-pixel rounded corners.
        if (result.getImg().contains("CODE")){
            int index = result.getImg().indexOf("CODE");
            Log.d("image","getCaptchaResult index = "+index);
            if (index == 10){
                img = result.getImg().replace("CODE","");
            }
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(5));
        Glide.with(this).load(AppUtils.convert(img)).apply(options).into(image_qrcode);

    }
}
