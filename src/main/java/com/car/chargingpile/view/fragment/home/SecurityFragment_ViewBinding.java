/*
 * Connects SecurityFragment's list view field to its view on bind and clears it on unbind.
 */
package com.car.chargingpile.view.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class SecurityFragment_ViewBinding implements Unbinder {
  private SecurityFragment target;

  @UiThread
  public SecurityFragment_ViewBinding(SecurityFragment target, View source) {
    this.target = target;

    // Throws if rv_news is absent from the layout or is not a BaseLoadMoreView.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", BaseLoadMoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means calling unbind twice throws IllegalStateException.
    this.target = null;

    target.mRvNews = null;
  }
}
