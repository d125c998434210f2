/*
 * Binds BaseDevicesFragment's load-more view for ButterKnife, failing if the id is missing or the
 * view has the wrong type. unbind clears the view and throws on a second call, because target is
 * already null by then.
 */
package com.car.chargingpile.view.fragment.devices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class BaseDevicesFragment_ViewBinding implements Unbinder {
  private BaseDevicesFragment target;

  @UiThread
  public BaseDevicesFragment_ViewBinding(BaseDevicesFragment target, View source) {
    this.target = target;

    target.devices_lm = Utils.findRequiredViewAsType(source, R.id.devices_lm, "field 'devices_lm'", BaseLoadMoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devices_lm = null;
  }
}
