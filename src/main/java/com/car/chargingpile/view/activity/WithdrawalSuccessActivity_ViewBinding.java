/*
 * Fills WithdrawalSuccessActivity's four text view fields from a root view and nulls them again in
 * unbind, which may run only once. It attaches no click listeners.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawalSuccessActivity target;

  public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target) {
    // Defaults the root to the window's decor view, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not a TextView, so a layout lacking
    // any of the four ids fails here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitle'", TextView.class);
    target.mTvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'mTvWithdrawalAmount'", TextView.class);
    target.mTvWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_method, "field 'mTvWithdrawalMethod'", TextView.class);
    target.mTvRotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'mTvRotate'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalSuccessActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvWithdrawalAmount = null;
    target.mTvWithdrawalMethod = null;
    target.mTvRotate = null;
  }
}
