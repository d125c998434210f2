/*
 * Sets DeviceListActivity's four view fields and routes clicks on the start-charging button to its
 * onClick. unbind clears the fields and detaches that listener. The one-argument constructor
 * searches the activity's decor view.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  /**
   * Held so unbind can remove the click listener; nulling the target's button field alone would
   * leave the listener attached.
   */
  private View startChargingView;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    target.conpon_titleview = Utils.findRequiredViewAsType(source, R.id.conpon_titleview, "field 'conpon_titleview'", NormalTitleView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
    View view;
    // One lookup serves both the field and the click listener; a missing id throws here, naming
    // both uses in the message.
    view = Utils.findRequiredView(source, R.id.btn_start_charging, "field 'btn_start_charging' and method 'onClick'");
    target.btn_start_charging = Utils.castView(view, R.id.btn_start_charging, "field 'btn_start_charging'", Button.class);
    startChargingView = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conpon_titleview = null;
    target.mFragment = null;
    target.mNavigationBar = null;
    target.btn_start_charging = null;

    // Detaching the listener drops its captured reference to the activity.
    startChargingView.setOnClickListener(null);
    startChargingView = null;
  }
}
