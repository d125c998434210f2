/*
 * Sign-up screen: it shows a terms line whose two bracketed titles open an agreement screen, and
 * it checks the form before asking the presenter to send an SMS code or to register. It then
 * reacts to the presenter's callbacks. After a successful code request, a background thread sends
 * one Handler message per second, counting from 60 down to 0, and the Handler's callback updates
 * the send button; onDestroy stops both. Views are bound in onCreateView and unbound in
 * onDestroyView, so the countdown callback must cope with a null button.
 */
package com.car.chargingpile.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.presenter.RegisterFragmentPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.activity.AgreementActivity;
import com.car.chargingpile.view.activity.HomeActivity;
import com.car.chargingpile.view.interf.IRegisterFragment;

public class RegisterFragment extends BaseFragment<RegisterFragmentPresenter> implements IRegisterFragment {

    @BindView(R.id.tv_agreement)
    TextView mAgreement;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm)
    EditText mEtConfirm;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_invite)
    EditText mEtInvite;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;

    /**
     * Returned by ButterKnife.bind and kept so that onDestroyView can clear the bound view fields.
     */
    private Unbinder mUnbinder;
    /**
     * Countdown thread started by getSmsCode; onDestroy interrupts it.
     */
    private Thread countdownThread;

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected RegisterFragmentPresenter createPresenter() {
        return new RegisterFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding must come before initView, which reads mAgreement.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make unbind, which throws if repeated, run at most once per
        // bind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private void initView(View view) {
        setAgreement();
    }

    private void setAgreement() {
        // The spans use char indices into this 20-character string. Indices 0 up to 7 get black,
        // and index 8 to the end gets the link colour and covers 《用户协议》《隐私声明》. The click ranges
        // split that part at 14: 8–13 is 《用户协议》 and 14–19 is 《隐私声明》. Editing the text means moving
        // these indices.
        SpannableString spannableString = new SpannableString("登陆即表示您同意《用户协议》《隐私声明》");
        int end = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_agreement)), 8, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(view -> {
            startAgreementActivity("用户协议","register");
        }), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(view -> {
            startAgreementActivity("隐私声明","privacy_policy");
        }), 14, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps on to its ClickableSpans.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreement.setText(spannableString);
    }

    private void startAgreementActivity(String title,String key) {
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("get_key",key);
        startActivity(intent);
    }

    @Override
    public void login() {
        ProgressDialogManage.getInstance().disMiss();
        startActivity(new Intent(getActivity(), HomeActivity.class));
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public void getSmsCode() {
        mTvSendCode.setEnabled(false);
        ToastUtils.showMessage("获取验证码成功");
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
    public void onDestroy() {
        // Interrupting makes Thread.sleep throw, which returns from the countdown loop.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        // This also drops messages already queued, so none reaches the callback after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Built with the looper of the thread that constructs the fragment; each message carries the
     * seconds left in what.
     */
    Handler handler = new Handler(msg -> {
        // mTvSendCode is null after onDestroyView has unbound the views, so late messages are
        // ignored.
        if (mTvSendCode == null) {
            return false;
        }
        if (msg.what > 0) {
            mTvSendCode.setText(msg.what + "s");
        }else{
            mTvSendCode.setText("发送验证码");
            mTvSendCode.setEnabled(true);
        }
        return false;
    });

    /**
     * Both views share this method and are told apart by id.
     */
    @OnClick({R.id.tv_send_code,R.id.btn_login})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_send_code:
                // The phone number is the only field checked before the code request; the progress
                // dialog shown next waits for the presenter's result.
                if (mEtPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showMessage("请输入手机号码");
                    return;
                }
                ProgressDialogManage.getInstance().createDialog(getActivity());
                mPresenter.getSmsCode(mEtPhone.getText().toString().trim());
                break;
            case R.id.btn_login:
                confirmData();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is reported: an empty password, confirmation,
     * phone or code; then passwords that differ; then an unchecked terms box. The invite code may
     * be empty and is passed on as is. Because both passwords are trimmed first, " abc" and "abc"
     * count as equal.
     */
    private void confirmData() {
        String pass = mEtPassword.getText().toString().trim();
        String confirm = mEtConfirm.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String invite = mEtInvite.getText().toString().trim();
        if (pass.equals("") || confirm.equals("") || phone.equals("") || code.equals("")) {
            ToastUtils.showMessage("请输入完整信息");
        } else if (!pass.equals(confirm)) {
            ToastUtils.showMessage("两次输入的密码不一致，请重新输入");
        } else if (!mCbCheck.isChecked()) {
            ToastUtils.showMessage("请勾选你已同意《用户协议》和《隐私声明》");
        } else {
            ProgressDialogManage.getInstance().createDialog(getActivity());
            mPresenter.register(phone, pass, code, invite);
        }
    }

    /**
     * ClickableSpan that hands its click to a listener, so each text range can open a different
     * screen.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
