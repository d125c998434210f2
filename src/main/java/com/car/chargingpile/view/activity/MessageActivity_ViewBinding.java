/*
 * Finds MessageActivity's title view, pager and tab bar under a root view and stores them in the
 * activity's fields. unbind nulls them again and throws if it is called a second time.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if no view has this id or if the view is of
    // another class.
    target.Titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'Titleview'", NormalTitleView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titleview = null;
    target.mFragment = null;
    target.mNavigationBar = null;
  }
}
