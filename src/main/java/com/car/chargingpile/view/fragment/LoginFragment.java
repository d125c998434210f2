/*
 * Password login screen. onCreateView inflates and binds the layout, fills in the phone number of
 * the first stored user, and builds the clickable agreement text. Clicks go through onClick either
 * to validation or to the forgot-password and code-login screens. Input that passes validation
 * shows a progress dialog and goes to the presenter's login. The ILoginFragment login() callback
 * then opens the home screen and finishes the host activity.
 */
package com.car.chargingpile.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.presenter.LoginFragmentPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.activity.AgreementActivity;
import com.car.chargingpile.view.activity.ForgetPasswordActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.activity.LoginByCodeActivity;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.ILoginFragment;

import java.util.List;

/**
 * 密码登录
 */
public class LoginFragment extends BaseFragment<LoginFragmentPresenter> implements ILoginFragment {

    @BindView(R.id.tv_agreement)
    TextView mAgreement;
    @BindView(R.id.et_phone)
    TextView mEtPhone;
    @BindView(R.id.et_password)
    TextView mEtPassword;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;

    @Override
    protected LoginFragmentPresenter createPresenter() {
        return new LoginFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding has to happen before initData, which writes into mEtPhone and mAgreement.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        List<User> users = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();
        // Only the first stored user's phone is used; a null or empty list leaves the field blank.
        if (users != null && users.size() > 0) {
            mEtPhone.setText(users.get(0).phone);
        }
        setAgreement();
    }

    private void setAgreement() {
        SpannableString agreement = new SpannableString("登陆即表示您同意《用户协议》《隐私声明》");
        int spEnd = agreement.length();
        ForegroundColorSpan fontColorBlackSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
        // Ranges are end-exclusive character indices: 0–7 covers 登陆即表示您同, and index 8 onward
        // starts at the first 《.
        agreement.setSpan(fontColorBlackSpan, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fontColorGraySpan = new ForegroundColorSpan(getResources().getColor(R.color.font_agreement));
        agreement.setSpan(fontColorGraySpan, 8, spEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Clickable clickFirst = new Clickable(v -> startAgreementActivity("用户协议", "register"));
        // 《用户协议》 takes indices 8 to 13, so 8–14 makes it one link; 14 to the end (20) is 《隐私声明》.
        agreement.setSpan(clickFirst, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Clickable clickSecond = new Clickable(v -> startAgreementActivity("隐私声明", "privacy_policy"));
        agreement.setSpan(clickSecond, 14, spEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setText(agreement);
    }

    /**
     * Adapts a plain click listener to a ClickableSpan. updateDrawState does not call super, so no
     * link colour or underline is applied and the ForegroundColorSpan grey stays visible.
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

    /**
     * The title and key travel as extras; the key, "register" or "privacy_policy", tells
     * AgreementActivity which document is meant.
     */
    private void startAgreementActivity(String title, String get_key) {
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("get_key", get_key);
        startActivity(intent);
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_login_by_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                loginConfirm();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.tv_login_by_code:
                startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                break;
        }
    }

    private void loginConfirm() {
        String phone = mEtPhone.getText().toString().trim(); // 手机号
        String password = mEtPassword.getText().toString().trim(); // 密码
        // Checks run in order, so only the first problem is reported: phone, then password, then
        // the agreement checkbox.
        if (phone.equals("") || phone == null) {
            ToastUtils.showMessage("请输入手机号码");
        } else if (password.equals("") || password == null) {
            ToastUtils.showMessage("请输入密码");
        } else if (!mCbCheck.isChecked()){
            ToastUtils.showMessage("请勾选你已同意《用户协议》和《隐私声明》");
        }else {
            // The dialog is shown before the presenter call, so it is visible while the request is
            // in progress.
            ProgressDialogManage.getInstance().createDialog(getActivity(), "正在登录...");
            mPresenter.login(phone, password, 1);
        }
    }

    @Override
    public void login() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // Forwards the host activity's own position extra, 0 if it is absent; finish() then
        // removes the login screen so Back does not return to it.
        intent.putExtra("position", getActivity().getIntent().getIntExtra("position", 0));
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Empty body without super, so this fragment runs no immersion bar setup of its own.
     */
    @Override
    public void initImmersionBar() {
    }
}
