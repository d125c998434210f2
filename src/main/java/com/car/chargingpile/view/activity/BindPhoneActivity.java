/*
 * Binds a phone number and password to an account. The openid, unionid and type for that account
 * come from the launching intent. On start the screen loads an image captcha. The user then types
 * that captcha, together with the phone number, to ask the presenter for an SMS code, and success
 * starts a 60-second countdown on the send button. The bind button needs the agreement checkbox
 * ticked, all fields filled and the two passwords matching before it calls the presenter, and the
 * presenter's login callback opens HomeActivity. The agreement text holds two clickable spans that
 * open AgreementActivity with different keys.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.presenter.BindPhonePresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.IBindPhoneView;
import com.gyf.immersionbar.ImmersionBar;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhoneView {

    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_image)
    EditText et_image;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirm;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;
    @BindView(R.id.tv_agreement)
    TextView mAgreement;
    @BindView(R.id.image_qrcode)
    ImageView image_qrcode;

    /**
     * These flags record whether each password field is currently shown as plain text. Both start
     * as false, meaning hidden.
     */
    private boolean isPasswordLook;
    private boolean isConfirmLook;
    /**
     * The captcha id from the latest getCaptchaResult, sent with the SMS request together with the
     * typed image code. It stays null until the first captcha arrives.
     */
    private String uuid;
    private Thread countdownThread;
    /**
     * The handler is built on the activity's creating thread, so the countdown thread can change
     * the button through it. msg.what is the number of seconds left: values 60 down to 1 show
     * "60s" to "1s", and 0 restores the label and re-enables the button.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what > 0) {
            mTvSendCode.setText(msg.what + "s");
        } else {
            mTvSendCode.setText("获取验证码");
            mTvSendCode.setEnabled(true);
        }
        return false;
    });

    /**
     * type starts at 0 here, but onCreate replaces it with the intent extra, which defaults to 1
     * when absent.
     */
    private String openid = "";

    private int type = 0;
    private String unionid;

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initView();
        // The extras are read after initView, which only sets up the agreement text and requests a
        // captcha and does not use them.
        openid = getIntent().getStringExtra("login_openid");
        unionid = getIntent().getStringExtra("wx_unionid");
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    private void initView() {
        setAgreement();
        mPresenter.getCaptcha();
    }

    @OnClick({R.id.iv_back, R.id.iv_look_confirm_password, R.id.iv_look_password,
            R.id.tv_login, R.id.tv_send_code, R.id.btn_binding,R.id.image_qrcode
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_send_code:
                // The phone number is checked before the image code, so when both are empty only
                // the phone prompt is shown.
                String sImageCode = et_image.getText().toString().trim();

                if (mEtPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showMessage("请输入手机号码");
                    return;
                }
                if ("".equals(sImageCode)) {
                    ToastUtils.showMessage("请输入图形验证码");
                    return;
                }
                ProgressDialogManage.getInstance()
                        .createDialog(BindPhoneActivity.this);
                mPresenter.getSmsCode(mEtPhone.getText().toString().trim(), sImageCode, uuid);
                break;
            case R.id.iv_look_password:
                // initListener reads the flag before it is toggled. A false flag means the field
                // is hidden, so it becomes visible, and then the flag flips to true.
                initListener(isPasswordLook, mEtPassword);
                isPasswordLook = !isPasswordLook;
                break;
            case R.id.iv_look_confirm_password:
                initListener(isConfirmLook, mEtConfirm);
                isConfirmLook = !isConfirmLook;
                break;
            case R.id.btn_binding:
                if (mCbCheck.isChecked()) {
                    confirmData();
                } else {
                    ToastUtils.showMessage("请先阅读《服务条款》和《隐私政策》");
                }
                break;
            // Tapping the captcha image requests a new captcha. uuid is replaced when that result
            // arrives.
            case R.id.image_qrcode:
                mPresenter.getCaptcha();
                break;
            default:
                break;
        }
    }

    /**
     * After the input type changes, the cursor is placed after the last character.
     */
    private void initListener(boolean isLook, EditText et) {
        if (!isLook) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        et.setSelection(et.getText().length());
    }

    @Override
    public void login() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Forwards the launching intent's position extra, or 0 if it is absent.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        startActivity(intent);
        finish();
    }

    @Override
    public void getSmsCode() {
        // The button stays disabled until the handler receives the message with value 0.
        mTvSendCode.setEnabled(false);
        ToastUtils.showMessage("获取验证码成功");
        // Sends 61 messages, for 60 down to 0, one second apart, so the button comes back after
        // about 60 seconds. An interrupt from onDestroy ends the loop early without restoring the
        // button.
        countdownThread = new Thread(() -> {
            for (int i = 60; i >= 0; i--) {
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
    protected void onDestroy() {
        // Interrupting stops the countdown loop. Removing queued messages stops the handler from
        // touching views after the activity is destroyed.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getCaptchaResult(getCaptchaResp result) {
        uuid = result.getUuid();
        String img = result.getImg();
        // Only when "CODE" first appears at index 10 are all of its occurrences removed. Otherwise
        // img reaches AppUtils.convert unchanged.
        if (result.getImg().contains("CODE")){
            int index = result.getImg().indexOf("CODE");
            Log.d("image" , "getCaptchaResult index = "+index);
            if (index == 10){
                img =  result.getImg().replace("CODE","");
            }
        }

        // RoundedCorners(5) rounds the loaded image's corners with a radius of 5 pixels.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(5));
        Glide.with(this).load(AppUtils.convert(img)).apply(options).into(image_qrcode);
    }

    private void confirmData() {
        String password = mEtPassword.getText().toString().trim();
        String rePassword = mEtConfirm.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String smsCode = mEtCode.getText().toString().trim();
        // Trimmed values are checked, so fields holding only spaces count as empty. The image code
        // is not needed at this step.
        if (password.equals("") || rePassword.equals("")
                || phone.equals("") || smsCode.equals("")) {
            ToastUtils.showMessage("请输入完整信息");
            return;
        }
        // The comparison uses trimmed text, so passwords that differ only by surrounding spaces
        // count as equal, and the trimmed password is what gets sent.
        if (!password.equals(rePassword)) {
            ToastUtils.showMessage("两次输入的密码不一致，请重新输入");
            return;
        }
        ProgressDialogManage.getInstance()
                .createDialog(this);
        mPresenter.bindPhone(openid, unionid, phone, password, type);
    }

    /**
     * 协议
     */
    private void setAgreement() {
        // The text is 12 characters long: 《服务条款》 occupies indices 0 to 5 and 《隐私政策》 occupies 6 to
        // 11. The first colour span ends at 5, exclusive, while the first click span covers 0 up
        // to 6.
        SpannableString spannableAgreement = new SpannableString("《服务条款》《隐私政策》");
        int length = spannableAgreement.length();
        spannableAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white))
                , 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white))
                , 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan termsSpan = new Clickable(v ->
                startAgreementActivity("服务条款", "register"));
        ClickableSpan privacySpan = new Clickable(v ->
                startAgreementActivity("隐私政策", "privacy_policy"));
        spannableAgreement.setSpan(termsSpan, 0, 6
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableAgreement.setSpan(privacySpan, 6, length
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置了ClickableSpan之后，还需要setMovementMethod
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setText(spannableAgreement);
    }

    /**
     * Overriding updateDrawState without calling the parent skips ClickableSpan's default
     * underline and link colour, so the ForegroundColorSpan colour is what shows.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去除超链接的下划线
        }
    }

    /**
     * Passes the title and key as extras. The two callers use "register" for the terms and
     * "privacy_policy" for the privacy text.
     */
    private void startAgreementActivity(String title, String getKey) {
        Intent intent = new Intent(BindPhoneActivity.this, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("get_key", getKey);
        startActivity(intent);
    }

}
