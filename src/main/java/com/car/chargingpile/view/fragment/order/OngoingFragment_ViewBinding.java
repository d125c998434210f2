/*
 * Connects an OngoingFragment to its view: the constructor puts the BaseLoadMoreView with id
 * rv_order into mRvOrder, and unbind nulls it, once only.
 */
package com.car.chargingpile.view.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class OngoingFragment_ViewBinding implements Unbinder {
  private OngoingFragment target;

  public OngoingFragment_ViewBinding(OngoingFragment target, View source) {
    this.target = target;

    // Throws, naming mRvOrder, if rv_order is absent or has another type.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    OngoingFragment target = this.target;
    // After the first unbind target is null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
  }
}
