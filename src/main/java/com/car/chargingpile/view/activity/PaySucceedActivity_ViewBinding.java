/*
 * Binds PaySucceedActivity's title and amount text views by id and routes clicks on the back,
 * detail and back-home views to its onClick. It keeps those three views so unbind can detach their
 * listeners after clearing the two activity fields; a second unbind throws IllegalStateException.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  private View ivBackView;
  private View tvDetailView;
  private View tvBackHomeView;

  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // These three views are found only for their clicks, so no activity fields are assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // A debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySucceedActivity target = this.target;
    // target is cleared right after this check, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleText = null;
    target.mTvAmount = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
  }
}
