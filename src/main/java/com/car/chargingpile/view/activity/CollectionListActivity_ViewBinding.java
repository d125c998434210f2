/*
 * Assigns CollectionListActivity's title view and load-more container by id, throwing if either is
 * missing or has another type, and nulls both on unbind.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.car.chargingpile.view.weight.NormalTitleView;

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    // Uses the decor view as the search root, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    this.target = target;

    target.cl_titleview = Utils.findRequiredViewAsType(source, R.id.cl_titleview, "field 'cl_titleview'", NormalTitleView.class);
    target.cl_blview = Utils.findRequiredViewAsType(source, R.id.cl_blview, "field 'cl_blview'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    CollectionListActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_titleview = null;
    target.cl_blview = null;
  }
}
