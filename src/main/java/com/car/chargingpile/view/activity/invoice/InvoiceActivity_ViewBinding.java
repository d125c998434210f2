/*
 * Looks up the title bar, ViewPager and TabLayout of InvoiceActivity by id under the given root
 * view, and nulls them on unbind. A missing or mistyped view throws during construction, and a
 * second unbind throws IllegalStateException.
 */
package com.car.chargingpile.view.activity.invoice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.google.android.material.tabs.TabLayout;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * The decor view is used as the search root, so this constructor needs setContentView to have
   * run.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    target.Titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'Titleview'", NormalTitleView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // Guards against unbinding twice; the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titleview = null;
    target.mFragment = null;
    target.mNavigationBar = null;
  }
}
