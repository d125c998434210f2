/*
 * Connects an UnCommentFragment to its view: the constructor finds the BaseLoadMoreView with id
 * rv_order and stores it in mRvOrder, and unbind clears the field, once only.
 */
package com.car.chargingpile.view.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class UnCommentFragment_ViewBinding implements Unbinder {
  private UnCommentFragment target;

  public UnCommentFragment_ViewBinding(UnCommentFragment target, View source) {
    this.target = target;

    // Throws with the field name if the layout lacks rv_order or the view there has another type.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    UnCommentFragment target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
  }
}
