/*
 * Connects BaseAdFragment's list field to the view with id rv_news inside a given root view, and
 * clears that field again on unbind.
 */
package com.car.chargingpile.view.fragment.ad;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class BaseAdFragment_ViewBinding implements Unbinder {
  private BaseAdFragment target;

  public BaseAdFragment_ViewBinding(BaseAdFragment target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    BaseAdFragment target = this.target;
    // target is cleared before the field, so a second unbind finds it null and throws. Each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
  }
}
