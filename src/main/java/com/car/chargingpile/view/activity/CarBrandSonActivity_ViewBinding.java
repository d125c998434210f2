/*
 * Looks up CarBrandSonActivity's RecyclerView and title bar by id under a root view, throwing if
 * either is missing or of another class. unbind() nulls both and may run only once per instance.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class CarBrandSonActivity_ViewBinding implements Unbinder {
  private CarBrandSonActivity target;

  public CarBrandSonActivity_ViewBinding(CarBrandSonActivity target) {
    // The root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarBrandSonActivity_ViewBinding(CarBrandSonActivity target, View source) {
    this.target = target;

    target.carbrand_recy = Utils.findRequiredViewAsType(source, R.id.carbrand_recy, "field 'carbrand_recy'", RecyclerView.class);
    target.carbrand_titleview = Utils.findRequiredViewAsType(source, R.id.carbrand_titleview, "field 'carbrand_titleview'", NormalTitleView.class);
  }

  @Override
  public void unbind() {
    CarBrandSonActivity target = this.target;
    // Nulling target first makes a second unbind() throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carbrand_recy = null;
    target.carbrand_titleview = null;
  }
}
