/*
 * Wires ScanResultActivity's view fields to views in a layout and sends clicks on four views to
 * the activity's one onClick(View) method. The constructor looks up each view by id under the
 * source root, casts it when the field has a narrower type, and fails with a message naming the
 * field if the view is missing. Views that carry a click listener are also kept in this class's
 * own fields so that unbind can detach them later. unbind clears both the activity's fields and
 * the listeners, and can succeed only once per instance.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class ScanResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ScanResultActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the three
   * view fields below.
   */
  private View viewTvComments;

  private View viewBtnDisuo;

  private View viewBtnStartCharging;

  private View viewTvCopy;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a click listener, or a
    // listener alone.
    View view;
    target.tv_put_the_gun = Utils.findRequiredViewAsType(source, R.id.tv_put_the_gun, "field 'tv_put_the_gun'", TextView.class);
    target.tv_put_gun_time = Utils.findRequiredViewAsType(source, R.id.tv_put_gun_time, "field 'tv_put_gun_time'", TextView.class);
    target.tv_charging_pile_number = Utils.findRequiredViewAsType(source, R.id.tv_charging_pile_number, "field 'tv_charging_pile_number'", TextView.class);
    target.tv_charging_pile_address = Utils.findRequiredViewAsType(source, R.id.tv_charging_pile_address, "field 'tv_charging_pile_address'", TextView.class);
    target.tv_time_success = Utils.findRequiredViewAsType(source, R.id.tv_time_success, "field 'tv_time_success'", TextView.class);
    target.tv_terminal_number = Utils.findRequiredViewAsType(source, R.id.tv_terminal_number, "field 'tv_terminal_number'", TextView.class);
    target.tv_terminal_type = Utils.findRequiredViewAsType(source, R.id.tv_terminal_type, "field 'tv_terminal_type'", TextView.class);
    target.tv_charging_port = Utils.findRequiredViewAsType(source, R.id.tv_charging_port, "field 'tv_charging_port'", TextView.class);
    // tv_comments is both a field and a click source, so it is found untyped first, then cast, and
    // the same View object is remembered for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tv_comments' and method 'onClick'");
    target.tv_comments = Utils.castView(view, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    viewTvComments = view;
    // Debouncing drops a click that arrives before the previous one has been handled; every
    // listener here forwards the clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.btn_orderBook = Utils.findRequiredViewAsType(source, R.id.btn_orderBook, "field 'btn_orderBook'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // Same pattern as tv_comments: found, cast to TextView, remembered, then given the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_disuo, "field 'btn_disuo' and method 'onClick'");
    target.btn_disuo = Utils.castView(view, R.id.btn_disuo, "field 'btn_disuo'", TextView.class);
    viewBtnDisuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.devinfo_titleview = Utils.findRequiredViewAsType(source, R.id.devinfo_titleview, "field 'devinfo_titleview'", NormalTitleView.class);
    target.rag_pay = Utils.findRequiredViewAsType(source, R.id.rag_pay, "field 'rag_pay'", RadioGroup.class);
    // Found untyped so the same view can be remembered for unbind and given the shared click
    // handler; it is cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_start_charging, "field 'btn_start_charging' and method 'onClick'");
    target.btn_start_charging = Utils.castView(view, R.id.btn_start_charging, "field 'btn_start_charging'", Button.class);
    viewBtnStartCharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cons_weixinPay_detail = Utils.findRequiredViewAsType(source, R.id.cons_weixinPay_detail, "field 'cons_weixinPay_detail'", ConstraintLayout.class);
    target.radio_weixinfen_pay = Utils.findRequiredViewAsType(source, R.id.radio_weixinfen_pay, "field 'radio_weixinfen_pay'", RadioButton.class);
    // tv_copy has a click handler but no field, so it is not cast and the activity keeps no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise leave the view fields here already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after unbind.
    target.tv_put_the_gun = null;
    target.tv_put_gun_time = null;
    target.tv_charging_pile_number = null;
    target.tv_charging_pile_address = null;
    target.tv_time_success = null;
    target.tv_terminal_number = null;
    target.tv_terminal_type = null;
    target.tv_charging_port = null;
    target.tv_comments = null;
    target.btn_orderBook = null;
    target.iv_status = null;
    target.btn_disuo = null;
    target.devinfo_titleview = null;
    target.rag_pay = null;
    target.btn_start_charging = null;
    target.cons_weixinPay_detail = null;
    target.radio_weixinfen_pay = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer point back to the activity.
    viewTvComments.setOnClickListener(null);
    viewTvComments = null;
    viewBtnDisuo.setOnClickListener(null);
    viewBtnDisuo = null;
    viewBtnStartCharging.setOnClickListener(null);
    viewBtnStartCharging = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
