/*
 * Looks up the title view, ViewPager and TabLayout by id and stores them in the activity's fields;
 * unbind clears all three and drops the target, so it can run only once.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;

public class IntroducingActivity_ViewBinding implements Unbinder {
  private IntroducingActivity target;

  public IntroducingActivity_ViewBinding(IntroducingActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public IntroducingActivity_ViewBinding(IntroducingActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, naming the field
    // in the message.
    target.conpon_titleview = Utils.findRequiredViewAsType(source, R.id.conpon_titleview, "field 'conpon_titleview'", NormalTitleView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IntroducingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conpon_titleview = null;
    target.mFragment = null;
    target.mNavigationBar = null;
  }
}
