/*
 * ButterKnife binding for MyBalanceActivity. It looks up the five TextView fields and attaches
 * click listeners for four ids, all of which call target.onClick. Each view that gets a listener
 * is also kept in its own field, so that unbind can detach the listener later; views that are only
 * assigned to the activity need no such field. The listeners are DebouncingOnClickListener, so
 * repeated taps are debounced before they reach onClick. The one-argument constructor searches the
 * decor view, so it must run after setContentView.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View balanceDetailView;

  private View backView;

  private View rechargeBalanceView;

  private View rechargeWithdrawalView;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable lookup; its value is copied into a
    // dedicated field before the next lookup overwrites it.
    View view;
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    // tv_balance_detail is both a field and a click target, so it is found once as a plain View
    // and then cast to TextView for the field; the description names both uses for the error
    // thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_balance_detail, "field 'mTvBalanceDetail' and method 'onClick'");
    target.mTvBalanceDetail = Utils.castView(view, R.id.tv_balance_detail, "field 'mTvBalanceDetail'", TextView.class);
    balanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'mTvTotalBalance'", TextView.class);
    target.mTvUsableBalance = Utils.findRequiredViewAsType(source, R.id.tv_usable_balance, "field 'mTvUsableBalance'", TextView.class);
    target.mTvFrozenBalance = Utils.findRequiredViewAsType(source, R.id.tv_frozen_balance, "field 'mTvFrozenBalance'", TextView.class);
    // The back, recharge and withdrawal ids have no field on the activity; they are looked up only
    // so a listener can be attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_balance, "method 'onClick'");
    rechargeBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_withdrawal, "method 'onClick'");
    rechargeWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleText = null;
    target.mTvBalanceDetail = null;
    target.mTvTotalBalance = null;
    target.mTvUsableBalance = null;
    target.mTvFrozenBalance = null;

    // Listeners are removed before the references are dropped, so a view that outlives the unbind
    // no longer calls into the activity.
    balanceDetailView.setOnClickListener(null);
    balanceDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeBalanceView.setOnClickListener(null);
    rechargeBalanceView = null;
    rechargeWithdrawalView.setOnClickListener(null);
    rechargeWithdrawalView = null;
  }
}
