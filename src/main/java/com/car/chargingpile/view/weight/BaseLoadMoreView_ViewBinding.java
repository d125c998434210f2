/*
 * Binder whose constructor looks up three views by id in the source view and assigns them to
 * BaseLoadMoreView's fields; unbind later sets those fields back to null.
 */
package com.car.chargingpile.view.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseLoadMoreView_ViewBinding implements Unbinder {
  private BaseLoadMoreView target;

  public BaseLoadMoreView_ViewBinding(BaseLoadMoreView target) {
    // The widget itself is the view searched, since the three ids live among its inflated
    // children.
    this(target, target);
  }

  public BaseLoadMoreView_ViewBinding(BaseLoadMoreView target, View source) {
    this.target = target;

    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseLoadMoreView target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_coupon = null;
    target.refreshLayout = null;
    target.tv_nothing = null;
  }
}
