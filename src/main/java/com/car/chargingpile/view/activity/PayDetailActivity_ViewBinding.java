/*
 * Binds PayDetailActivity's title and five detail text views by id and sends clicks on the back
 * view to its onClick. unbind clears those fields and the back view's listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  private View ivBackView;

  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or is not
    // a TextView.
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'mTvRechargeTime'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvRechargeOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_recharge_order_no, "field 'mTvRechargeOrderNo'", TextView.class);
    target.mTvTradingOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_trading_order_no, "field 'mTvTradingOrderNo'", TextView.class);
    // The back view is looked up only to attach its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    // target is cleared right after this check, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleText = null;
    target.mTvAmount = null;
    target.mTvRechargeTime = null;
    target.mTvPayMethod = null;
    target.mTvRechargeOrderNo = null;
    target.mTvTradingOrderNo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
