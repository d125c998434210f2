/*
 * Handles a password change across two panels. Opening the page, or tapping the image, requests an
 * image captcha, and its uuid is kept. Send-code passes the phone number, image code and uuid to
 * the presenter, and on success a worker thread posts countdown ticks to the handler. "Next"
 * verifies the SMS code, and verificationCode then swaps the phone panel for the password panel.
 * "OK" checks the old, new and repeated passwords, and changePassword clears the stored user and
 * opens HomeActivity with position 0.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.os.Handler;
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
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.ChangePasswordPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IChangePasswordActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements IChangePasswordActivity {

    @BindView(R.id.cl_phone)
    ConstraintLayout mClPhone;
    @BindView(R.id.cl_password)
    ConstraintLayout mClPassword;
    @BindView(R.id.tv_get_password)
    TextView mGetPassword;
    @BindView(R.id.et_user_name)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm)
    EditText mEtConfirm;
    @BindView(R.id.et_oldpassword)
    EditText et_oldpassword;
    @BindView(R.id.et_image)
    EditText et_image;
    @BindView(R.id.image_qrcode)
    ImageView image_qrcode;
    /**
     * Replaced by each captcha result, so it always belongs to the image most recently shown. It
     * stays null until the first captcha arrives.
     */
    private String uuid;
    /**
     * Held so onDestroy can interrupt the countdown.
     */
    private Thread countdownThread;

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mPresenter.getCaptcha();
    }

    @OnClick({R.id.tv_send_code, R.id.btn_next, R.id.btn_ok, R.id.iv_back,R.id.image_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                String phone = mEtPhone.getText().toString().trim();
                String image_code = et_image.getText().toString().trim();
                // trim() makes input of only spaces count as empty. Phone is checked before the
                // image code, so only the first missing field is reported.
                if (phone.equals("")) {
                    ToastUtils.showMessage("请输入手机号码");
                    return;
                }
                if (image_code.equals("")) {
                    ToastUtils.showMessage("请输入图形验证码");
                    return;
                }
                mPresenter.getSmsCode(phone,image_code,uuid);
                break;
            case R.id.btn_next:
                String userName = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                if (userName.equals("")) {
                    ToastUtils.showMessage("请输入手机号码");
                    return;
                }
                if (code.equals("")) {
                    ToastUtils.showMessage("请输入验证码");
                    return;
                }
                // Only the phone and SMS code are sent here. The panel switch waits for the
                // verificationCode callback.
                mPresenter.verificationCode(userName, code);
                break;
            case R.id.btn_ok:
                confirmPassword();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            //刷新图形验证码
            case R.id.image_qrcode:
                mPresenter.getCaptcha();
                break;
        }
    }

    /**
     * Fields are checked in order: old, new, then repeat. The first empty one is reported and
     * nothing is sent. The new and repeat values are compared after trimming, so "abc " and "abc"
     * match. The progress dialog opens only when the request is actually sent.
     */
    private void confirmPassword() {
        String oldPassword = et_oldpassword.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String confirmPassword = mEtConfirm.getText().toString().trim();
        if (oldPassword.equals("")) {
            ToastUtils.showMessage("请输入旧密码");
            return;
        }
        if (password.equals("")) {
            ToastUtils.showMessage("请输入密码");
            return;
        }
        if (confirmPassword.equals("")) {
            ToastUtils.showMessage("请再次输入密码");
            return;
        }
        if (password.equals(confirmPassword)) {
            ProgressDialogManage.getInstance().createDialog(this);
            mPresenter.changePassword(oldPassword,password);
        } else {
            ToastUtils.showMessage("两次输入的密码不一致,请重新输入");
        }

    }

    @Override
    public void getSmsCode() {
        // Disabled at once so no further click reaches onClick until the handler re-enables it at
        // count 0.
        mTvSendCode.setEnabled(false);
        ToastUtils.showMessage("获取验证码成功");
        // Posts 61 messages, 60 down to 0, one second apart. The handler shows "60s" to "1s", and
        // 0 restores the label and re-enables the button. An interrupt is printed and the count
        // ends.
        countdownThread = new Thread(() -> {
            for (int i=60; i>=0; i--){
                handler.sendEmptyMessage(i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
        countdownThread.start();
    }

    @Override
    public void verificationCode() {
        mClPhone.setVisibility(View.GONE);
        mClPassword.setVisibility(View.VISIBLE);
        mGetPassword.setText("重置密码");
    }

    @Override
    public void changePassword() {
        ToastUtils.showMessage("密码修改成功");
        CgUserManager.getInstance().deleteDataUser();
        Bundle bundle=new Bundle();
        bundle.putInt("position",0);
        readyGoThenKill(HomeActivity.class,bundle);
        finish();
    }

    //接受到获取到的图形验证码
    @Override
    public void getCaptchaResult(getCaptchaResp result) {
        //设置全局的uuid
        uuid = result.getUuid();
        String img = result.getImg();
        // "CODE" is stripped only when its first occurrence starts at index 10, and replace then
        // removes every occurrence. If "CODE" starts at 4, img keeps it unchanged. The string goes
        // through AppUtils.convert to Glide, with 5-pixel rounded corners.
        if(result.getImg().contains("CODE")) {
            int index = result.getImg().indexOf("CODE");
            Log.d("image","getCaptchaResult index = " + index);
            if( index == 10){
                img = result.getImg().replace("CODE","");
            }
        }
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(5));
        Glide.with(this).load(AppUtils.convert(img)).apply(options).into(image_qrcode);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //解决软键盘与底部输入框冲突问题
        mImmersionBar.init();
    }

    /**
     * The field is set while the activity is constructed on the main thread, so the Handler uses
     * the main looper. Its callback may update mTvSendCode while the worker thread only posts
     * counts.
     */
    Handler handler = new Handler(message -> {
        if(message.what>0){
            mTvSendCode.setText(message.what+"s");
        }else {
            mTvSendCode.setText("发送验证码");
            mTvSendCode.setEnabled(true);
        }
        return false;
    });

    @Override
    protected void onDestroy() {
        if (countdownThread != null) {
            // Interrupting wakes the worker from its sleep and ends the loop. Clearing the queue
            // next drops counts already posted, so they do not update the label after destroy.
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
