/*
 * Binds LoginByCodeActivity's views under a root view and releases them again. Seven views are
 * written into the activity's fields. Eight views, including the send-code button and the captcha
 * image, get a click listener that forwards to the activity's single onClick, which tells them
 * apart by id. Each tappable view is also kept here, so that unbind can remove its listener after
 * nulling the activity fields.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class LoginByCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the views have been released.
   */
  private LoginByCodeActivity target;

  /**
   * This and the seven View fields below exist only so that unbind can detach click listeners; the
   * activity never reads them.
   */
  private View sendCodeView;

  private View imageQrcodeView;

  private View btnLoginView;

  private View tvCodeLoginView;

  private View ivBackView;

  private View ivWechatLoginView;

  private View ivAlipayLoginView;

  private View tvRegisterView;

  @UiThread
  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    // Lookups search the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    View view;
    // If no view has the id, or the view is of a different class, this throws
    // IllegalStateException naming the field. A layout change therefore breaks binding at start
    // instead of failing later.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mAgreement'", TextView.class);
    // The captcha image is both a field, where Glide loads into it, and a click target that
    // refreshes the captcha.
    view = Utils.findRequiredView(source, R.id.image_qrcode, "field 'image_qrcode' and method 'onClick'");
    target.image_qrcode = Utils.castView(view, R.id.image_qrcode, "field 'image_qrcode'", ImageView.class);
    imageQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    target.et_image = Utils.findRequiredViewAsType(source, R.id.et_image, "field 'et_image'", EditText.class);
    // btn_login and every view bound after it get only a listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay_login, "method 'onClick'");
    ivAlipayLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByCodeActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mAgreement = null;
    target.image_qrcode = null;
    target.mCbCheck = null;
    target.et_image = null;

    // Removing the listeners stops the views from calling into the released activity after unbind.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    imageQrcodeView.setOnClickListener(null);
    imageQrcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    ivAlipayLoginView.setOnClickListener(null);
    ivAlipayLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
