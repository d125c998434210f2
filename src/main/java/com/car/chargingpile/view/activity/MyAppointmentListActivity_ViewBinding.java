/*
 * Binds MyAppointmentListActivity's four annotated view fields to the views with matching ids, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, so
 * it only works after setContentView. Each lookup is required: findRequiredViewAsType throws if
 * the id is absent or the view has the wrong type, and names the field in the message.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.google.android.material.tabs.TabLayout;

public class MyAppointmentListActivity_ViewBinding implements Unbinder {
  private MyAppointmentListActivity target;

  @UiThread
  public MyAppointmentListActivity_ViewBinding(MyAppointmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointmentListActivity_ViewBinding(MyAppointmentListActivity target, View source) {
    this.target = target;

    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointmentListActivity target = this.target;
    // unbind may run once only; a second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleText = null;
    target.mIvBack = null;
    target.mFragment = null;
    target.mNavigationBar = null;
  }
}
