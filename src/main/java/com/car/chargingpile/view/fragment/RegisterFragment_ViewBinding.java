/*
 * Binds RegisterFragment's eight view fields from the inflated root and routes taps on the
 * send-code and submit views to its onClick through debounced listeners. The two clickable views
 * are also kept here, so that unbind can detach their listeners after nulling the fragment's
 * fields. unbind is allowed once, after construction.
 */
package com.car.chargingpile.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View view7f08043d;

  private View view7f08009c;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mAgreement'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mEtConfirm'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The same View instance goes into mTvSendCode and gets the listener, so
    // mTvSendCode.setEnabled(false) in getSmsCode also stops taps from reaching this listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    view7f08043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEtInvite'", EditText.class);
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    // The submit view has no field in the fragment; only view7f08009c keeps it, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreement = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mEtConfirm = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtInvite = null;
    target.mCbCheck = null;

    // Removing the listeners stops the views from calling onClick on a fragment whose view fields
    // are now null.
    view7f08043d.setOnClickListener(null);
    view7f08043d = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
  }
}
