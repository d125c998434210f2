/*
 * Sets CouponActivity's three view fields to views found under a root view, and clears them again
 * on unbind; the one-argument constructor uses the activity window's decor view as that root.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails here, at bind time.
    target.conpon_titleview = Utils.findRequiredViewAsType(source, R.id.conpon_titleview, "field 'conpon_titleview'", NormalTitleView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conpon_titleview = null;
    target.mFragment = null;
    target.mNavigationBar = null;
  }
}
