/*
 * Binds a ForgetPasswordActivity's views into its fields and sends clicks from five views to its
 * single onClick, then undoes both on unbind. The one-argument constructor searches from the
 * window's decor view, and the two-argument one looks up each id. A lookup throws, naming the
 * field or method in its message, when a required view is missing or has the wrong type. Views
 * that carry a listener are also kept in fields of this class so unbind can detach them. unbind
 * may run once; a second call throws.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * btn_next, btn_ok and iv_back have no field in the activity, so these five references are the
   * only handles unbind has for removing click listeners.
   */
  private View sendCodeClick;

  private View qrcodeClick;

  private View nextClick;

  private View okClick;

  private View backClick;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mClPhone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'mClPhone'", ConstraintLayout.class);
    target.mClPassword = Utils.findRequiredViewAsType(source, R.id.cl_password, "field 'mClPassword'", ConstraintLayout.class);
    target.mGetPassword = Utils.findRequiredViewAsType(source, R.id.tv_get_password, "field 'mGetPassword'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the same
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    sendCodeClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick, so a
    // quick double tap on send-code reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to the same target.onClick, which has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.et_image = Utils.findRequiredViewAsType(source, R.id.et_image, "field 'et_image'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_qrcode, "field 'image_qrcode' and method 'onClick'");
    target.image_qrcode = Utils.castView(view, R.id.image_qrcode, "field 'image_qrcode'", ImageView.class);
    qrcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mEtConfirm'", EditText.class);
    // btn_next is only wired for clicks and is never stored in the activity, so the message names
    // the method alone.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind throw here instead of
    // nulling fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClPhone = null;
    target.mClPassword = null;
    target.mGetPassword = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.et_image = null;
    target.image_qrcode = null;
    target.mEtPassword = null;
    target.mEtConfirm = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    sendCodeClick.setOnClickListener(null);
    sendCodeClick = null;
    qrcodeClick.setOnClickListener(null);
    qrcodeClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    okClick.setOnClickListener(null);
    okClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
