/*
 * Binds and unbinds HelpFragment's three view fields for ButterKnife. The constructor looks each
 * one up by id in the inflated view, failing if it is missing or has the wrong type, and unbind
 * sets them back to null. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.car.chargingpile.view.fragment.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_nothing = null;
  }
}
