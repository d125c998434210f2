/*
 * Binds BaseCouponFragment's list, refresh layout and empty-text fields to the views with ids
 * rv_coupon, refreshLayout and tv_nothing under a given root view. unbind releases the fragment
 * and then nulls all three fields, which the fragment's refreshLayout null check relies on.
 */
package com.car.chargingpile.view.fragment.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseCouponFragment_ViewBinding implements Unbinder {
  private BaseCouponFragment target;

  public BaseCouponFragment_ViewBinding(BaseCouponFragment target, View source) {
    this.target = target;

    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseCouponFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_coupon = null;
    target.refreshLayout = null;
    target.tv_nothing = null;
  }
}
