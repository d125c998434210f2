/*
 * Binds StationPhotoActivity's pager, tab bar and title text from the layout and sends clicks on
 * the back view to onClick. unbind nulls these fields, detaches the listener, and throws if it is
 * called a second time.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.google.android.material.tabs.TabLayout;

public class StationPhotoActivity_ViewBinding implements Unbinder {
  private StationPhotoActivity target;

  /**
   * The back view has no activity field, so it is kept here only so that unbind can remove its
   * listener.
   */
  private View view2131231198;

  public StationPhotoActivity_ViewBinding(StationPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationPhotoActivity_ViewBinding(final StationPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mFragment'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tl_navigation_bar, "field 'mNavigationBar'", TabLayout.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    // Throws IllegalStateException if the layout has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StationPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.mFragment = null;
    target.mNavigationBar = null;
    target.mTvTitleText = null;

    view2131231198.setOnClickListener(null);
    view2131231198 = null;
  }
}
