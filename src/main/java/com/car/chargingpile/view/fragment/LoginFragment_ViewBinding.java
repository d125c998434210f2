/*
 * Binds LoginFragment's four view fields, and sends clicks on the login, code-login and
 * forgot-password views to its onClick through debouncing listeners. unbind reverses this once and
 * throws if it is called again.
 */
package com.car.chargingpile.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; the fragment has
   * no fields for them.
   */
  private View btnLoginView;

  private View tvLoginByCodeView;

  private View tvForgetPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mAgreement'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", TextView.class);
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    // Each lookup throws if the id is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "method 'onClick'");
    tvLoginByCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the destroyed view tree be released while the fragment survives.
    target.mAgreement = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mCbCheck = null;

    // Listeners are removed because each one captures the fragment.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginByCodeView.setOnClickListener(null);
    tvLoginByCodeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
