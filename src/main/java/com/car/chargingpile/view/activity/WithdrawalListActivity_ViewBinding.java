/*
 * Assigns WithdrawalListActivity's list and title fields from views under a root view and sends
 * back-icon clicks to the activity's onClick. unbind undoes this and may run only once.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class WithdrawalListActivity_ViewBinding implements Unbinder {
  private WithdrawalListActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View view7f0801de;

  public WithdrawalListActivity_ViewBinding(WithdrawalListActivity target) {
    // Defaults the root to the window's decor view, so ids are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalListActivity_ViewBinding(final WithdrawalListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.rv_balance_detail, "field 'mRvBalanceDetail'", RecyclerView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801de = view;
    // Debounced, so only the first of several quick taps reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalListActivity target = this.target;
    // Target is null after the first unbind, so a repeat call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBalanceDetail = null;
    target.mTvTitleText = null;

    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
  }
}
