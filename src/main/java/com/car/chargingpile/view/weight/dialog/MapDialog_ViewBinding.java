/*
 * Assigns MapDialog's four ButterKnife-annotated fields by id from a view tree, and clears them
 * again on unbind.
 */
package com.car.chargingpile.view.weight.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class MapDialog_ViewBinding implements Unbinder {
  private MapDialog target;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, so the
   * layout must contain all four ids.
   */
  public MapDialog_ViewBinding(MapDialog target, View source) {
    this.target = target;

    target.lLayoutBg = Utils.findRequiredViewAsType(source, R.id.ll, "field 'lLayoutBg'", LinearLayout.class);
    target.tv_gaode = Utils.findRequiredViewAsType(source, R.id.tv_gaode, "field 'tv_gaode'", TextView.class);
    target.tv_baidu = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'tv_baidu'", TextView.class);
    target.tv_tengxun = Utils.findRequiredViewAsType(source, R.id.tv_tengxun, "field 'tv_tengxun'", TextView.class);
  }

  @Override
  public void unbind() {
    MapDialog target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lLayoutBg = null;
    target.tv_gaode = null;
    target.tv_baidu = null;
    target.tv_tengxun = null;
  }
}
