/*
 * Wires SecurityActivity's four text fields to views under a root view and routes clicks on five
 * rows to its onClick(View). Each clickable view is found by id, remembered in a field of this
 * class and given a debouncing listener that forwards the clicked view. unbind nulls the
 * activity's fields, removes every listener and can succeed only once.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees null and throws.
   */
  private SecurityActivity target;

  /**
   * Clickable rows are kept here only so unbind can remove their listeners.
   */
  private View viewClBindWx;

  private View viewClBindAli;

  private View viewClBindBank;

  private View viewClChangePwd;

  private View viewIvBack;

  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail with a message naming the field if the layout lacks the id or the view is
    // not a TextView.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.mTvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'mTvWxName'", TextView.class);
    target.mTvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'mTvAliName'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    // The click-only rows have no activity fields, so they are found but never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Every listener forwards the clicked view to target.onClick, so the activity tells the rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_wx, "method 'onClick'");
    viewClBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_ali, "method 'onClick'");
    viewClBindAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_bank, "method 'onClick'");
    viewClBindBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_change_pwd, "method 'onClick'");
    viewClChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // Prevents a second unbind after the view references are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.mTvWxName = null;
    target.mTvAliName = null;
    target.mTvBankName = null;

    // Removing each listener drops the anonymous class that holds target, so the views stop
    // referencing the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClBindWx.setOnClickListener(null);
    viewClBindWx = null;
    viewClBindAli.setOnClickListener(null);
    viewClBindAli = null;
    viewClBindBank.setOnClickListener(null);
    viewClBindBank = null;
    viewClChangePwd.setOnClickListener(null);
    viewClChangePwd = null;
  }
}
