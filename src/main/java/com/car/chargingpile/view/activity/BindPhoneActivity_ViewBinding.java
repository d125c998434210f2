/*
 * Connects BindPhoneActivity's fields to views found by id under a root view, and sends taps on
 * seven views to the activity's single onClick(View), which must tell them apart by the view it is
 * given. The constructor does all the lookups and listener setup, and unbind() undoes both.
 * unbind() may run only once per instance. The activity must not use its bound fields after
 * unbind(), because they are reset to null.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Each clickable view is kept here, apart from the activity, so that unbind() can remove its
   * listener. This includes views the activity has no field for, such as the bind button.
   */
  private View tvSendCodeView;

  private View imageQrcodeView;

  private View btnBindingView;

  private View ivLookPasswordView;

  private View ivLookConfirmPasswordView;

  private View tvLoginView;

  private View ivBackView;

  /**
   * Searches from the window's decor view, so it must run after setContentView; before that the
   * required ids cannot be found.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class, and the
    // quoted text names the field or method in that error.
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mAgreement'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirm'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // This id is both stored in a field and given a listener, so the view is found once and then
    // cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops a tap that comes while an earlier debounced tap is still being
    // handled, then passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    target.et_image = Utils.findRequiredViewAsType(source, R.id.et_image, "field 'et_image'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_qrcode, "field 'image_qrcode' and method 'onClick'");
    target.image_qrcode = Utils.castView(view, R.id.image_qrcode, "field 'image_qrcode'", ImageView.class);
    imageQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is needed for this id, so the view is kept in this class's field and not
    // copied into the activity.
    view = Utils.findRequiredView(source, R.id.btn_binding, "method 'onClick'");
    btnBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_password, "method 'onClick'");
    ivLookPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_confirm_password, "method 'onClick'");
    ivLookConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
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
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind() throws
    // instead of clearing everything twice.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreement = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mEtConfirm = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mCbCheck = null;
    target.et_image = null;
    target.image_qrcode = null;

    // Setting the listeners to null removes the anonymous listeners, which hold the activity, from
    // the views.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    imageQrcodeView.setOnClickListener(null);
    imageQrcodeView = null;
    btnBindingView.setOnClickListener(null);
    btnBindingView = null;
    ivLookPasswordView.setOnClickListener(null);
    ivLookPasswordView = null;
    ivLookConfirmPasswordView.setOnClickListener(null);
    ivLookConfirmPasswordView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
