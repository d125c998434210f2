/*
 * Binds BaseMsgFragment's list, refresh layout and empty-text fields to the views with ids
 * rv_list, refreshLayout and tv_nothing in a given root view. unbind drops the fragment reference
 * first and then nulls all three fields.
 */
package com.car.chargingpile.view.fragment.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseMsgFragment_ViewBinding implements Unbinder {
  private BaseMsgFragment target;

  public BaseMsgFragment_ViewBinding(BaseMsgFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMsgFragment target = this.target;
    // Throws on a second unbind because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_nothing = null;
  }
}
