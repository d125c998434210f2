/*
 * Looks up the title bar and the load-more list for UserBindDeviceListActivity and throws if
 * either id is missing or the view is of another class. unbind nulls both fields and throws if it
 * is called a second time. The activity sets its own click handling.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.car.chargingpile.view.weight.NormalTitleView;

public class UserBindDeviceListActivity_ViewBinding implements Unbinder {
  private UserBindDeviceListActivity target;

  public UserBindDeviceListActivity_ViewBinding(UserBindDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBindDeviceListActivity_ViewBinding(UserBindDeviceListActivity target, View source) {
    this.target = target;

    target.cl_titleview = Utils.findRequiredViewAsType(source, R.id.cl_titleview, "field 'cl_titleview'", NormalTitleView.class);
    target.cl_blview = Utils.findRequiredViewAsType(source, R.id.cl_blview, "field 'cl_blview'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    UserBindDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.cl_titleview = null;
    target.cl_blview = null;
  }
}
