/*
 * Connects a LoginActivity to its layout. Five input and text fields are looked up and assigned.
 * Eight clickable views get listeners that all forward to the activity's single onClick, which
 * switches on the view id. Each clickable view is also kept in its own field so unbind can detach
 * its listener. unbind then sets the activity fields and these references to null, and it can run
 * only once.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These eight fields each hold one clickable view, so unbind can remove its listener later.
   */
  private View view7f08042d;

  private View view7f0801ef;

  private View view7f0801de;

  private View view7f0803b7;

  private View view7f0803e5;

  private View view7f08009c;

  private View view7f0801f5;

  private View view7f0801dd;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as the root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the field assignment after each lookup keeps the
    // reference after this constructor returns.
    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mCbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'mCbRememberPassword'", CheckBox.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    // Looked up with a method description, so a missing view fails with a message that names
    // onClick rather than a field.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view7f08042d = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_password, "method 'onClick'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    view7f0803b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view7f0803e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay_login, "method 'onClick'");
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mCbRememberPassword = null;
    target.mTvAgreement = null;
    target.mCbCheck = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    view7f08042d.setOnClickListener(null);
    view7f08042d = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0803b7.setOnClickListener(null);
    view7f0803b7 = null;
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
  }
}
