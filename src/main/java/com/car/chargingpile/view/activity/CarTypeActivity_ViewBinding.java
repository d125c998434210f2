/*
 * Assigns CarTypeActivity's two bound fields from its layout and clears them in unbind. No click
 * listeners are attached here. The one-argument constructor looks views up in the activity's decor
 * view, and a missing id throws instead of leaving a null field.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class CarTypeActivity_ViewBinding implements Unbinder {
  private CarTypeActivity target;

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
    this.target = target;

    target.cartype_recy = Utils.findRequiredViewAsType(source, R.id.cartype_recy, "field 'cartype_recy'", RecyclerView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.cartypetitleview, "field 'titleview'", NormalTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartype_recy = null;
    target.titleview = null;
  }
}
