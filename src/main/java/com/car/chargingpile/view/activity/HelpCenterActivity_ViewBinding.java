/*
 * Assigns HelpCenterActivity's title view, pager and tab bar from its layout and nulls them on
 * unbind. Lookups throw when an id is missing or has another type. No click listeners are bound,
 * so unbind only clears fields, and a second call throws.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.conpon_titleview, "field 'titleview'", NormalTitleView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.mFragment = null;
    target.mNavigationBar = null;
  }
}
