/*
 * Registers a user by phone in three server steps. A captcha, fetched on open and again on tapping
 * its image, supplies a uuid. sendCode sends the phone, captcha text and uuid to get an SMS code.
 * confirmData sends the phone, password and SMS code once every field is filled, the passwords
 * match and the agreement box is checked. A successful SMS request starts a 60-second countdown on
 * the send button, driven by a main-thread Handler. login then opens HomeActivity and closes this
 * screen, and the agreement line carries two tappable spans that open AgreementActivity.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.presenter.RegisterPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IRegisterActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Registration by phone: image captcha, SMS code, password twice and the agreement box. A
 * successful registration logs in at once and opens HomeActivity.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IRegisterActivity {

    private EditText mEtPhone, mEtImage, mEtCode, mEtPassword, mEtConfirm;
    private ImageView mImageQrcode;
    private TextView mTvSendCode, mAgreement;
    private CheckBox mCbCheck;
    /** Id of the captcha last loaded; null until the first captcha arrives. */
    private String uuid;

    /**
     * Bound to the main looper, so the countdown's text updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;
    /**
     * Each run shows the seconds left and reposts itself one second later; at 0 it restores the
     * label and re-enables the button. Starting from 60 it shows 60s down to 1s, then the label on
     * the 61st run, about a minute later.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                mTvSendCode.setText(secondsLeft + "s");
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                mTvSendCode.setText("发送验证码");
                mTvSendCode.setEnabled(true);
            }
        }
    };

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mEtPhone = findViewById(R.id.et_phone);
        mEtImage = findViewById(R.id.et_image);
        mImageQrcode = findViewById(R.id.image_qrcode);
        mEtCode = findViewById(R.id.et_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mEtPassword = findViewById(R.id.et_password);
        mEtConfirm = findViewById(R.id.et_confirm);
        mCbCheck = findViewById(R.id.cb_check);
        mAgreement = findViewById(R.id.tv_agreement);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Each tap loads a new captcha, which also replaces uuid.
        mImageQrcode.setOnClickListener(v -> mPresenter.getCaptcha());
        mTvSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_register).setOnClickListener(v -> confirmData());
        setAgreement();
        // The SMS request needs the uuid of a captcha, so one is fetched at once.
        mPresenter.getCaptcha();
    }

    private void sendCode() {
        String phone = mEtPhone.getText().toString().trim();
        String image = mEtImage.getText().toString().trim();
        // Only the phone and the captcha text are checked before the SMS request.
        if (phone.equals("")) {
            ToastUtils.showMessage("请输入手机号码");
        } else if (image.equals("")) {
            ToastUtils.showMessage("请输入图形验证码");
        } else {
            ProgressDialogManage.getInstance().createDialog(this);
            mPresenter.getSmsCode(phone, image, uuid);
        }
    }

    /**
     * Same checks and messages as RegisterFragment; only the first failure is shown.
     */
    private void confirmData() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String pass = mEtPassword.getText().toString().trim();
        String confirm = mEtConfirm.getText().toString().trim();
        // A blank field wins over the other checks: a password mismatch with an empty code still
        // shows 请输入完整信息.
        if (phone.equals("") || code.equals("") || pass.equals("") || confirm.equals("")) {
            ToastUtils.showMessage("请输入完整信息");
        } else if (!pass.equals(confirm)) {
            ToastUtils.showMessage("两次输入的密码不一致，请重新输入");
        } else if (!mCbCheck.isChecked()) {
            ToastUtils.showMessage("请勾选你已同意《用户协议》和《隐私声明》");
        } else {
            ProgressDialogManage.getInstance().createDialog(this);
            mPresenter.register(phone, pass, code);
        }
    }

    private void setAgreement() {
        // 《用户协议》 spans 8-14 and 《隐私声明》 14-end, as in RegisterFragment.
        SpannableString text = new SpannableString("注册即表示您同意《用户协议》《隐私声明》");
        // end is 20 here, so the second link covers 14 to 20.
        int end = text.length();
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_agreement)), 8, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new Clickable(v -> startAgreementActivity("用户协议", "register")), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new Clickable(v -> startAgreementActivity("隐私声明", "privacy_policy")), 14, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setText(text);
    }

    private void startAgreementActivity(String title, String key) {
        Intent intent = new Intent(this, AgreementActivity.class);
        // These literal keys must match AgreementActivity.EXTRA_TITLE and EXTRA_GET_KEY.
        intent.putExtra("title", title);
        intent.putExtra("get_key", key);
        startActivity(intent);
    }

    @Override
    public void getCaptchaResult(getCaptchaResp resp) {
        if (resp == null) {
            return;
        }
        // uuid is stored before the image check, so a reply without an image still updates the id
        // sent with the SMS request.
        uuid = resp.getUuid();
        String img = resp.getImg();
        if (img == null) {
            return;
        }
        // Like LoginByCodeActivity: a stray "CODE" right after the data-URI prefix is dropped.
        if (img.indexOf("CODE") == 10) {
            img = img.replace("CODE", "");
        }
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(5));
        // RoundedCorners takes its radius in pixels.
        Glide.with(this).load(AppUtils.convert(img)).apply(options).into(mImageQrcode);
    }

    @Override
    public void getSmsCode() {
        ToastUtils.showMessage("获取验证码成功");
        // Disabled so no second code can be requested while the count runs.
        mTvSendCode.setEnabled(false);
        secondsLeft = 60;
        // Removing any pending run first keeps one chain alive, so a second success restarts at 60
        // instead of counting down twice per second.
        handler.removeCallbacks(countdown);
        handler.post(countdown);
    }

    @Override
    public void login() {
        ProgressDialogManage.getInstance().disMiss();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Stops the reposting runnable so it never writes to mTvSendCode after the screen is
        // destroyed.
        handler.removeCallbacks(countdown);
        super.onDestroy();
    }

    /** A span that forwards taps to a listener and draws without an underline. */
    static class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the link colour is not applied and the colour from the
            // ForegroundColorSpan stays; only the underline is turned off.
            ds.setUnderlineText(false);
        }
    }
}
