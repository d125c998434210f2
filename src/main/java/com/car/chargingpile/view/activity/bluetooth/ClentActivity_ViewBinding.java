/*
 * Looks up ClentActivity's status text, title view and search button in the given root view and
 * assigns them to its fields; unbind nulls those fields and throws if called a second time. No
 * click listeners are attached here, since the activity sets its own.
 */
package com.car.chargingpile.view.activity.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class ClentActivity_ViewBinding implements Unbinder {
  private ClentActivity target;

  public ClentActivity_ViewBinding(ClentActivity target) {
    // The window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ClentActivity_ViewBinding(ClentActivity target, View source) {
    this.target = target;

    target.Statues = Utils.findRequiredViewAsType(source, R.id.tv_blue_status, "field 'Statues'", TextView.class);
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
  }

  @Override
  public void unbind() {
    ClentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Statues = null;
    target.TitleView = null;
    target.btn_search = null;
  }
}
