/*
 * Runs the login screen that uses a phone number and an SMS code. On create it styles the
 * agreement links and asks the presenter for a picture captcha. getCaptchaResult stores the
 * captcha uuid and shows the image; that uuid goes with the phone number and the typed captcha
 * when an SMS code is requested. The presenter answers through getSmsCode, which disables the send
 * button and starts a background countdown posting to handler, and through login, which opens
 * HomeActivity. onDestroy stops the countdown and drops queued messages so none reach the views
 * after the screen is gone.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.car.chargingpile.presenter.LoginByCodePresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.ILoginByCodeActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 验证码登录
 */
public class LoginByCodeActivity extends BaseActivity<LoginByCodePresenter> implements ILoginByCodeActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_agreement)
    TextView mAgreement;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;
    @BindView(R.id.et_image)
    EditText et_image;//图形验证码编辑框

    @BindView(R.id.image_qrcode)
    ImageView image_qrcode;//图形验证码图片
    /**
     * Replaced by each getCaptchaResult; tapping the captcha image fetches a new captcha and so a
     * new uuid.
     */
    private String uuid;
    /**
     * The countdown most recently started by getSmsCode, kept so that onDestroy can interrupt it.
     */
    private Thread countdownThread;

    /**
     * Built during construction, so messages sent from the countdown thread are handled on the
     * activity's own thread, where views may be touched. msg.what is the seconds left: 60 shows
     * "60s", and 0 restores the label and re-enables the button. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what > 0){
            mTvSendCode.setText(msg.what+"s");
        }else{
            mTvSendCode.setText("发送验证码");
            mTvSendCode.setEnabled(true);
        }
        return false;
    });

    @Override
    protected LoginByCodePresenter createPresenter() {
        return new LoginByCodePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_code_new_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setAgreement();
        mPresenter.getCaptcha();
    }

    @OnClick({R.id.btn_login, R.id.tv_code_login, R.id.iv_back, R.id.iv_wechat_login, R.id.iv_alipay_login, R.id.tv_register, R.id.tv_send_code,R.id.image_qrcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Login stays blocked until the agreement box is ticked; loginConfirm checks the
                // fields.
                if (mCbCheck.isChecked()) {
                    loginConfirm();
                }else{
                    ToastUtils.showMessage("请先阅读《服务条款》和《隐私政策》");
                }
                break;
            case R.id.tv_send_code:
                // The phone number is checked before the picture code, so only the first empty
                // field is reported.
                String phone = mEtPhone.getText().toString().trim();
                String image = et_image.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtils.showMessage("请输入手机号码");
                } else if ("".equals(image)) {
                    ToastUtils.showMessage("请输入图形验证码");
                } else {
                    // uuid ties the typed picture code to the captcha image that is currently
                    // shown.
                    mPresenter.getSmsCode(phone,image,uuid);
                }

                break;
            case R.id.tv_code_login:
            // Both the back arrow and the code-login label simply close this screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                readyGo(RegisterActivity.class);
                break;
            case R.id.iv_wechat_login:
                break;
            case R.id.iv_alipay_login:
                break;

            case R.id.image_qrcode:
                mPresenter.getCaptcha();
                break;
        }
    }

    /**
     * 协议
     */
    private void setAgreement() {
        // The text is two six-character labels: 《服务条款》 fills 0–6 and 《隐私政策》 fills 6–12. So i is 12
        // and the fixed offset 6 splits them; changing either label means changing the offsets as
        // well.
        SpannableString spannableString = new SpannableString("《服务条款》《隐私政策》");
        int i = spannableString.length();
        ForegroundColorSpan termsColor = new ForegroundColorSpan(getResources().getColor(R.color.white));
        spannableString.setSpan(termsColor, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(getResources().getColor(R.color.white));
        spannableString.setSpan(privacyColor, 6, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(v -> {
            startAgreementActivity("服务条款", "register");
        }), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(v -> {
            startAgreementActivity("隐私政策", "privacy_policy");
        }), 6, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setText(spannableString);

    }

    /**
     * Passes a title and a get_key value to AgreementActivity. The two callers use register and
     * privacy_policy.
     */
    private void startAgreementActivity(String title, String register) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("get_key", register);
        startActivity(intent);
    }

    private void startAgreementActivity() {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("get_key", "code_error");
        startActivity(intent);
    }

    /**
     * Lets a lambda serve as a span's click handler; LinkMovementMethod calls onClick with the
     * tapped TextView.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private void loginConfirm() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // Only when both the phone number and the code are non-empty does the progress dialog open
        // and the request go out.
        if (phone.equals("")) {
            ToastUtils.showMessage("请输入手机号码");
        } else if (code.equals("")) {
            ToastUtils.showMessage("请输入验证码");
        } else {
            ProgressDialogManage.getInstance().createDialog(this, "正在登录...");
            mPresenter.login(phone, code, 2);
        }
    }

    @Override
    public void login() {
        ToastUtils.showMessage("登录成功");
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void getSmsCode() {
        // The button stays disabled until the handler receives the final message with value 0.
        mTvSendCode.setEnabled(false);
        ToastUtils.showMessage("获取验证码成功");
        // Posts 61 messages, 60 down to 0, one second apart. That is about 60 s before the button
        // works again. An interrupt is logged and ends the count.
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
                }
        );
        countdownThread.start();


    }

    @Override
    protected void onDestroy() {
        // The interrupt breaks the thread's sleep and its catch returns. The next line then
        // removes any messages already queued.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void getCaptchaResult(getCaptchaResp resp) {
        uuid = resp.getUuid();
        String captchaImg = resp.getImg();
        // The image is stripped only when the first "CODE" starts at index 10. In that case
        // replace removes every occurrence, not just that one; otherwise the string goes to
        // AppUtils.convert unchanged.
        if(resp.getImg().contains("CODE")){
            int index =resp.getImg().indexOf("CODE");
            Log.d("image","getCaptchaResult index = "+index);
            if(index==10){
                captchaImg = resp.getImg().replace("CODE","");
            }
        }
        // Rounds the captcha image's corners with a 5-pixel radius.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(5));
        Glide.with(this).load(AppUtils.convert(captchaImg)).apply(options).into(image_qrcode);
    }

    @Override
    protected void initImmersionBar() {
        //        默认初始化
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }
}
