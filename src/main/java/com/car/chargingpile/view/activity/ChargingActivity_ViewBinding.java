/*
 * Wires ChargingActivity to its layout. It finds each view by id under a root view, casts it to
 * the declared type and stores it in the activity's field. It also sends clicks on the stop button
 * and the back icon to target.onClick. unbind undoes all of this and may run only once.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.MyProgress;

public class ChargingActivity_ViewBinding implements Unbinder {
  private ChargingActivity target;

  /**
   * Back icon, kept only so unbind can remove its click listener.
   */
  private View view7f0801de;

  /**
   * Stop button, kept for the same reason.
   */
  private View view7f0800b0;

  @UiThread
  public ChargingActivity_ViewBinding(ChargingActivity target) {
    // With no root given, the window's decor view is used, so every id must be present anywhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type throws; the quoted text names the field in that error.
    target.my_progress = Utils.findRequiredViewAsType(source, R.id.my_progress, "field 'my_progress'", MyProgress.class);
    target.mTvChargingAddress = Utils.findRequiredViewAsType(source, R.id.tv_charging_address, "field 'mTvChargingAddress'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'mTvElectricity'", TextView.class);
    target.mTvChargingCost = Utils.findRequiredViewAsType(source, R.id.tv_charging_cost, "field 'mTvChargingCost'", TextView.class);
    target.mTvChargingDuration = Utils.findRequiredViewAsType(source, R.id.tv_charging_duration, "field 'mTvChargingDuration'", TextView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    // The stop button is both a field and a click source, so it is found once as a plain View and
    // cast next.
    view = Utils.findRequiredView(source, R.id.btn_stop_charging, "field 'btn_stop_charging' and method 'onClick'");
    target.btn_stop_charging = Utils.castView(view, R.id.btn_stop_charging, "field 'btn_stop_charging'", Button.class);
    view7f0800b0 = view;
    // The debouncing listener drops repeat clicks until it re-enables itself, which keeps the stop
    // request from being sent twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clCharging = Utils.findRequiredViewAsType(source, R.id.clCharging, "field 'clCharging'", ConstraintLayout.class);
    target.clChargingHint = Utils.findRequiredViewAsType(source, R.id.clChargingHint, "field 'clChargingHint'", ConstraintLayout.class);
    // The back icon has a handler but no field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_progress = null;
    target.mTvChargingAddress = null;
    target.mTvOrderNumber = null;
    target.mTvCarName = null;
    target.mTvElectricity = null;
    target.mTvChargingCost = null;
    target.mTvChargingDuration = null;
    target.tv_title_text = null;
    target.btn_stop_charging = null;
    target.clCharging = null;
    target.clChargingHint = null;

    // Removing the listeners drops their references to the activity so it can be collected.
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
  }
}
