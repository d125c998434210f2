/*
 * Binds the four view fields of an InvitationActivity to views in its layout and sets them back to
 * null on unbind. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor searches any root view passed in.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
    target.qrcode_img = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcode_img'", ImageView.class);
    target.logo_img = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logo_img'", ImageView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.showContent, "field 'mView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleView = null;
    target.qrcode_img = null;
    target.logo_img = null;
    target.mView = null;
  }
}
