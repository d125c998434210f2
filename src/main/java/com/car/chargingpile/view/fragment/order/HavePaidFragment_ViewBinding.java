/*
 * Connects a HavePaidFragment to its view: the constructor looks up the BaseLoadMoreView with id
 * rv_order_have_paid and stores it in mRvOrder, and unbind clears that field once.
 */
package com.car.chargingpile.view.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class HavePaidFragment_ViewBinding implements Unbinder {
  private HavePaidFragment target;

  public HavePaidFragment_ViewBinding(HavePaidFragment target, View source) {
    this.target = target;

    // This fragment's list uses id rv_order_have_paid, not rv_order; a layout without it makes the
    // lookup throw.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order_have_paid, "field 'mRvOrder'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    HavePaidFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
  }
}
