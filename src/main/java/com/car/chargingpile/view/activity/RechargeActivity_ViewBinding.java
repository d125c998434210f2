/*
 * Assigns RechargeActivity's views to its fields by ID and routes taps on the back icon and
 * recharge button to its onClick. The two clickable views are also held here so unbind can detach
 * their listeners. unbind then nulls each field reference; it may run once, and a second call
 * throws.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.google.android.material.textfield.TextInputLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View view7f0801de;

  /**
   * Kept so unbind can remove the recharge button's listener.
   */
  private View view7f0800a7;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // When no root is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another type.
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mAgreement'", TextView.class);
    target.mRvSelectAmount = Utils.findRequiredViewAsType(source, R.id.rv_select_amount, "field 'mRvSelectAmount'", RecyclerView.class);
    target.mEtRechargeOtherAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_other_amount, "field 'mEtRechargeOtherAmount'", EditText.class);
    target.mTilRechargeOtherAmount = Utils.findRequiredViewAsType(source, R.id.til_recharge_other_amount, "field 'mTilRechargeOtherAmount'", TextInputLayout.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'mTvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801de = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one onClick method, which tells them apart by view ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleText = null;
    target.mAgreement = null;
    target.mRvSelectAmount = null;
    target.mEtRechargeOtherAmount = null;
    target.mTilRechargeOtherAmount = null;
    target.mTvUser = null;
    target.mTvUserBalance = null;

    // Removing the listeners drops the views' hold on the activity through them.
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
  }
}
