/*
 * Binds WithdrawalActivity's view fields to views found under a root view, and sends clicks on
 * four views to the activity's onClick. The constructor looks up each view by id and casts the
 * ones the activity keeps as fields. It puts a debouncing listener on the record text, the
 * withdrawal button, the back icon and the add-type text. Those four views are held in this
 * class's fields so that unbind can detach their listeners. unbind may run only once; it clears
 * every activity field the constructor set and every listener it installed.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private WithdrawalActivity target;

  /**
   * Holds the withdrawal button so unbind can remove its click listener; the other three View
   * fields do the same for the record text, the back icon and the add-type text.
   */
  private View view7f0800b1;

  private View view7f08047b;

  private View view7f0801de;

  private View view7f080381;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "field 'mTvWithdrawalRecord' and method 'onClick'");
    target.mTvWithdrawalRecord = Utils.castView(view, R.id.tv_withdrawal_record, "field 'mTvWithdrawalRecord'", TextView.class);
    view7f08047b = view;
    // All four listeners call the same onClick, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail, "field 'mTvBalanceDetail'", TextView.class);
    target.mTvBalanceDetailText = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail_text, "field 'mTvBalanceDetailText'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_user_balance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tv_user_balance'", TextView.class);
    target.tv_user_actureBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_actureBalance, "field 'tv_user_actureBalance'", TextView.class);
    target.tv_userRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_userRechargeMoney, "field 'tv_userRechargeMoney'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_actualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actualPrice, "field 'tv_actualPrice'", TextView.class);
    target.tv_couponPrice = Utils.findRequiredViewAsType(source, R.id.tv_couponPrice, "field 'tv_couponPrice'", TextView.class);
    target.tv_withdrawalDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalDesc, "field 'tv_withdrawalDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onClick'");
    target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and the add-type text are looked up only to attach click handling; the
    // activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_withdrawal_type, "method 'onClick'");
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a later call hits the check above even if this
    // one fails partway.
    this.target = null;

    target.mTvTitle = null;
    target.mTvWithdrawalRecord = null;
    target.mTvBalanceDetail = null;
    target.mTvBalanceDetailText = null;
    target.tv_time = null;
    target.tv_user_balance = null;
    target.tv_user_actureBalance = null;
    target.tv_userRechargeMoney = null;
    target.tv_totalPrice = null;
    target.tv_actualPrice = null;
    target.tv_couponPrice = null;
    target.tv_withdrawalDesc = null;
    target.btn_withdrawal = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep it reachable.
    view7f08047b.setOnClickListener(null);
    view7f08047b = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
  }
}
