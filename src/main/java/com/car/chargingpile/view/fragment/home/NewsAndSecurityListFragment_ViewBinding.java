/*
 * Connects NewsAndSecurityListFragment's tab bar field to its view on bind and clears it on
 * unbind.
 */
package com.car.chargingpile.view.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.google.android.material.tabs.TabLayout;

public class NewsAndSecurityListFragment_ViewBinding implements Unbinder {
  private NewsAndSecurityListFragment target;

  @UiThread
  public NewsAndSecurityListFragment_ViewBinding(NewsAndSecurityListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no tl_navigation_bar view or it is not a TabLayout.
    target.mTlNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mTlNavigationBar'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAndSecurityListFragment target = this.target;
    // Unbinding is one-shot: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlNavigationBar = null;
  }
}
