/*
 * Login screen that offers account and password sign-in, WeChat sign-in and Alipay sign-in, each
 * gated on the agreement checkbox. Password login goes to the presenter, and a successful result
 * comes back through the ILoginView callbacks, where login() saves the fields and opens
 * HomeActivity. The WeChat ids arrive in a wx_massage broadcast read by MyReceiver. Alipay auth
 * runs on a worker thread and posts its result map to mHandler. Both paths end in loginOther on
 * the presenter. BindPhone opens a phone-binding screen for result, and any returned data closes
 * this screen.
 */
package com.car.chargingpile.view.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.LoginPresenter;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.utils.ali.AuthResult;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.interf.ILoginView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.cb_remember_password)
    CheckBox mCbRememberPassword;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;
    /**
     * True while the password is shown as plain text; initListener flips it.
     */
    private boolean isLook = false;
    /**
     * Mirrors the remember-password checkbox; rememberPassword reads it after a successful login.
     */
    private boolean isRemember = false;

    /**
     * Created on the first WeChat tap and held statically, so later taps reuse the same instance.
     */
    public static IWXAPI api;
    /**
     * Request code for BindPhoneActivity, matched in onActivityResult.
     */
    public static final int BIND_PHONE = 1204;
    MyReceiver receiver;
    public static final String RSA_PRIVATE = "";

    /**
     * Message.what value marking an Alipay auth result posted from the worker thread in authV2.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String authCode = authResult.getResultCode();

                    Log.d("ALiLoginActivity", "=====resultStatus=====" + resultStatus);
                    Log.d("ALiLoginActivity", "=====resultCode=====" + authCode);

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.e("ALiLoginActivity", "授权成功");
                        // On success, passes the Alipay open id as both id arguments with type 2,
                        // the same type AliloginOpenId uses.
                        mPresenter.loginOther(authResult.getAlipayOpenId(), authResult.getAlipayOpenId(), 2);
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("ALiLoginActivity", "授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
        initData();
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter("wx_massage");//要接受的广播消息
        // RECEIVER_NOT_EXPORTED limits MyReceiver to broadcasts from this app; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void initView() {
        // Restores saved login fields; the casts rely on rememberPassword having stored these keys
        // as a boolean and Strings.
        isRemember = (boolean) SPUtils.get(this, "isRemember", false);
        mEtPassword.setText((String) SPUtils.get(this, "password", ""));
        mCbRememberPassword.setChecked(isRemember);
        mEtUserName.setText((String) SPUtils.get(this, "username", ""));
        // Only updates the flag; nothing is written to preferences until a login succeeds.
        mCbRememberPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isRemember = isChecked;
        });
    }

    private void initData() {
        setAgreement();
    }

    private void setAgreement() {
        String strAgreement = "《服务条款》《隐私政策》";
        SpannableString spannableString = new SpannableString(strAgreement);
        int length = spannableString.length();
        // The text is two bracketed six-character titles, 12 characters in all, so indices 0 to 6
        // cover the terms of service and 6 to length (12) cover the privacy policy; each range
        // gets its own colour and click span.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(v -> {
            startAgreementActivity("服务条款", "register");
        }), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(v -> {
            startAgreementActivity("隐私政策", "privacy_policy");
        }), 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpans receive taps only with LinkMovementMethod set; without it the text only
        // displays.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(spannableString);
    }

    private void startAgreementActivity(String title, String key) {
        Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("get_key", key);
        startActivity(intent);
    }

    /**
     * Span that forwards taps to a plain OnClickListener and draws its text without the usual link
     * underline.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    @OnClick({R.id.iv_look_password, R.id.iv_back, R.id.tv_code_login, R.id.tv_forget_password, R.id.btn_login, R.id.iv_wechat_login, R.id.iv_alipay_login,
            R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_look_password:
                initListener();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code_login:
                readyGo(LoginByCodeActivity.class);
                break;
            case R.id.tv_forget_password:
                readyGo(ForgetPasswordActivity.class);
                break;
            case R.id.btn_login:
                // Each login route first requires the agreement checkbox; if it is unticked, a
                // toast asks the user to read both documents.
                if (mCbCheck.isChecked()){
                    loginConfirm();
                }else {
                    ToastUtils.showMessage("请先阅读《服务条款》和《隐私政策》");
                }
                break;
            case R.id.iv_wechat_login:
                if (mCbCheck.isChecked()){
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                    }
                    // Returns early with a toast when the WeChat client is not installed, so no
                    // auth request is sent.
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.showMessage("您还未安装微信客户端");
                        return;
                    }
                    // Sends a user-info auth request with a fixed state string; nothing here waits
                    // for a reply.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    api.sendReq(req);
                }else {
                    ToastUtils.showMessage("请先阅读《服务条款》和《隐私政策》");
                }
                break;
            case R.id.iv_alipay_login:
                if (mCbCheck.isChecked()){
                    mPresenter.loginByAli();
                }else {
                    ToastUtils.showMessage("请先阅读《服务条款》和《隐私政策》");
                }
                break;
            case R.id.tv_register:
                readyGo(RegisterActivity.class);
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen whenever the bind-phone screen returned data, whatever the result
        // code; a null intent leaves the user here.
        if (BIND_PHONE == requestCode && data != null) {
            finish();
        }
    }

    private void initListener() {
        // When isLook is false the password is hidden, so this tap shows it; the flag is flipped
        // after the input type changes.
        if (!isLook) {
            //如果选中，显示密码
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //否则隐藏密码
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the caret back at the end of the text after the input type changes.
        mEtPassword.setSelection(mEtPassword.getText().length());
        isLook = !isLook;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 登录操作
     */
    private void loginConfirm() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String userName = mEtUserName.getText().toString().trim();
        String pwd = mEtPassword.getText().toString().trim();
        if (userName.equals("")) {
            ToastUtils.showMessage("请输入手机号码");
        } else if (pwd.equals("")) {
            ToastUtils.showMessage("请输入密码");
        } else {
            // Shows a progress dialog, then passes the user name and password to the presenter
            // with login type 1.
            ProgressDialogManage.getInstance().createDialog(this, "正在登录...");
            mPresenter.login(userName, pwd, 1);
        }
    }

    @Override
    public void login() {
        // Saves the fields while the EditTexts still hold the entered text; HomeActivity gets the
        // position extra this screen was started with, or 0 if there was none.
        rememberPassword();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        startActivity(intent);
        finish();
    }

    @Override
    public void BindPhone(String login_openId, String wx_unionId, int type) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("login_openid", login_openId);
        intent.putExtra("wx_unionid", wx_unionId);
        intent.putExtra("type", type);
        // Started for result with BIND_PHONE so that onActivityResult can close this screen once
        // binding returns data.
        startActivityForResult(intent, BIND_PHONE);
    }

    @Override
    public void Alilogin(String info) {
        LogUtil.d(info);
        // Null or empty info is only logged, and no Alipay auth starts.
        if (!TextUtils.isEmpty(info)){
            authV2(info);
        }
    }

    @Override
    public void AliloginOpenId(String alipay_open_id) {
        LogUtil.d(alipay_open_id);
        mPresenter.loginOther(alipay_open_id,"",2);
    }

    public void authV2(String info) {
        // AuthTask.authV2 blocks until the user finishes in Alipay, so it runs on a new thread;
        // the result returns to the UI thread through mHandler as SDK_AUTH_FLAG.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void rememberPassword() {
        // The user name and the remember flag are always saved. The password is saved only when
        // isRemember is true; otherwise it is overwritten with an empty string, so unticking the
        // box clears a stored password.
        SPUtils.put(this, "isRemember", isRemember);
        SPUtils.put(this, "username", mEtUserName.getText().toString());
        if (isRemember) {
            SPUtils.put(this, "password", mEtPassword.getText().toString());
        }else {
            SPUtils.put(this, "password", "");
        }
    }

    /**
     * Reads wx_openid and wx_unionid from the broadcast extras and a type int (0 if absent), then
     * starts a third-party login through the presenter.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String login_openId = bundle.getString("wx_openid");
            String wx_unionId = bundle.getString("wx_unionid");
            int type = intent.getIntExtra("type", 0);
            mPresenter.loginOther(login_openId, wx_unionId, type);
        }
    }
}
