/*
 * Assigns the five view fields of CitySelectActivity by id and clears them on unbind.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, so a layout
 * mismatch fails at bind time and not later. The one-argument constructor searches the window's
 * decor view.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.CarIndexBar;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.SuperEditView;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Searches the decor view, so binding must happen after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    target.carbrand_recy = Utils.findRequiredViewAsType(source, R.id.carbrand_recy, "field 'carbrand_recy'", RecyclerView.class);
    target.cp_car_index_bar = Utils.findRequiredViewAsType(source, R.id.cp_car_index_bar, "field 'cp_car_index_bar'", CarIndexBar.class);
    target.cp_overlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cp_overlay'", TextView.class);
    target.carbrand_edit = Utils.findRequiredViewAsType(source, R.id.carbrand_edit, "field 'carbrand_edit'", SuperEditView.class);
    target.carbrand_titleview = Utils.findRequiredViewAsType(source, R.id.carbrand_titleview, "field 'carbrand_titleview'", NormalTitleView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carbrand_recy = null;
    target.cp_car_index_bar = null;
    target.cp_overlay = null;
    target.carbrand_edit = null;
    target.carbrand_titleview = null;
  }
}
