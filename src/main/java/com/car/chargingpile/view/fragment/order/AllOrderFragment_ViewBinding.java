/*
 * Connects an AllOrderFragment to its view: the constructor stores the BaseLoadMoreView with id
 * rv_order in mRvOrder, and unbind sets it back to null, once only.
 */
package com.car.chargingpile.view.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if rv_order is missing or is not a BaseLoadMoreView.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // Repeating unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
  }
}
