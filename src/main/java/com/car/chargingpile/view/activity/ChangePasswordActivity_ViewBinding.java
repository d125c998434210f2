/*
 * Binds ChangePasswordActivity's eleven view fields and routes clicks from five views,
 * tv_send_code, image_qrcode, btn_next, btn_ok and iv_back, to its single onClick, which switches
 * on the view id. tv_send_code and image_qrcode are also fields, so each is found once, cast and
 * given a listener. unbind nulls every field and removes all five listeners. When only the
 * activity is passed, views are searched in its decor view.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Each of these five view fields holds a clicked view only so unbind can detach its listener.
   */
  private View view7f090170;

  private View view7f090145;

  private View view7f090114;

  private View view7f090177;

  private View view7f090115;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout makes the lookup throw, naming the field, instead of leaving
    // a null.
    target.mClPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'mClPhone'", ConstraintLayout.class);
    target.mClPassword = Utils.findRequiredViewAsType(source, R.id.cl_password, "field 'mClPassword'", ConstraintLayout.class);
    target.mGetPassword = Utils.findRequiredViewAsType(source, R.id.tv_get_password, "field 'mGetPassword'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    // castView checks the view already found against TextView, so a wrong view type in the layout
    // fails here and names the field.
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    view7f090170 = view;
    // The debouncing listener drops a repeated click that arrives before the main thread's next
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mEtConfirm'", EditText.class);
    target.et_oldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'et_oldpassword'", EditText.class);
    target.et_image = Utils.findRequiredViewAsType(source, R.id.et_image, "field 'et_image'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_qrcode, "field 'image_qrcode' and method 'onClick'");
    target.image_qrcode = Utils.castView(view, R.id.image_qrcode, "field 'image_qrcode'", ImageView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_next and btn_ok are not fields, so only their views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090177 = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClPhone = null;
    target.mClPassword = null;
    target.mGetPassword = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtPassword = null;
    target.mEtConfirm = null;
    target.et_oldpassword = null;
    target.et_image = null;
    target.image_qrcode = null;

    // Each anonymous listener holds the activity through target, so removing it drops that
    // reference from the view.
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
  }
}
