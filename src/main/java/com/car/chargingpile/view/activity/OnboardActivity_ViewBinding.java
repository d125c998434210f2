/*
 * ButterKnife binding for OnboardActivity. It assigns the custom title view, the pager and the tab
 * layout by id, with no click listeners, because the activity sets its back action itself through
 * NormalTitleView.setViewBack. Required lookups throw with the field name if an id is absent.
 * unbind nulls all three fields and throws if it is called a second time.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;

public class OnboardActivity_ViewBinding implements Unbinder {
  private OnboardActivity target;

  @UiThread
  public OnboardActivity_ViewBinding(OnboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for the ids; the one-argument constructor passes the window's
   * decor view.
   */
  @UiThread
  public OnboardActivity_ViewBinding(OnboardActivity target, View source) {
    this.target = target;

    target.conpon_titleview = Utils.findRequiredViewAsType(source, R.id.conpon_titleview, "field 'conpon_titleview'", NormalTitleView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conpon_titleview = null;
    target.mFragment = null;
    target.mNavigationBar = null;
  }
}
