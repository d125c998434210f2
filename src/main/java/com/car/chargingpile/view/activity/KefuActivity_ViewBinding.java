/*
 * Binds the title view field of a KefuActivity to its view and sets it to null on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuActivity_ViewBinding(KefuActivity target, View source) {
    this.target = target;

    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
  }

  @Override
  public void unbind() {
    KefuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TitleView = null;
  }
}
