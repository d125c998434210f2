/*
 * Wires ChargingOrderActivity to its layout. It finds each of the twenty-one text views by id
 * under a root view and stores it in the matching activity field. It attaches one debouncing
 * listener, on the back icon, that calls target.onClick. unbind clears every field and the
 * listener and refuses a second call. If the layout lacks any of these ids, binding fails at once
 * rather than leaving a null field.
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

public class ChargingOrderActivity_ViewBinding implements Unbinder {
  private ChargingOrderActivity target;

  /**
   * Back icon, kept only so unbind can detach its listener.
   */
  private View view7f0801de;

  @UiThread
  public ChargingOrderActivity_ViewBinding(ChargingOrderActivity target) {
    // The activity's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingOrderActivity_ViewBinding(final ChargingOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view is not a TextView; the quoted text names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'mTvOrderSource'", TextView.class);
    target.mTvChargingDate = Utils.findRequiredViewAsType(source, R.id.tv_charging_date, "field 'mTvChargingDate'", TextView.class);
    target.mTvChargingAddress = Utils.findRequiredViewAsType(source, R.id.tv_charging_address, "field 'mTvChargingAddress'", TextView.class);
    target.mTvChargingNumber = Utils.findRequiredViewAsType(source, R.id.tv_charging_number, "field 'mTvChargingNumber'", TextView.class);
    target.mTvChargingCost = Utils.findRequiredViewAsType(source, R.id.tv_charging_cost, "field 'mTvChargingCost'", TextView.class);
    target.mTvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'mTvElectricity'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvTimeCharging = Utils.findRequiredViewAsType(source, R.id.tv_time_charging, "field 'mTvTimeCharging'", TextView.class);
    target.mTvElectricity1 = Utils.findRequiredViewAsType(source, R.id.tv_electricity_1, "field 'mTvElectricity1'", TextView.class);
    target.mTvServiceFee1 = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_1, "field 'mTvServiceFee1'", TextView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    // Bound even though getChargingOrderInfo never sets its text, so the layout must still contain
    // this id.
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvServiceFeiCou = Utils.findRequiredViewAsType(source, R.id.tv_service_fei_cou, "field 'mTvServiceFeiCou'", TextView.class);
    target.mTvChargingDegree = Utils.findRequiredViewAsType(source, R.id.tv_charging_degree, "field 'mTvChargingDegree'", TextView.class);
    target.mTvChargingDuration = Utils.findRequiredViewAsType(source, R.id.tv_charging_duration, "field 'mTvChargingDuration'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_number, "field 'mServiceNumber'", TextView.class);
    // The pay-type label is bound like the others; its visibility is changed later by
    // getChargingOrderInfo.
    target.tv_charging_payType = Utils.findRequiredViewAsType(source, R.id.tv_charging_payType, "field 'tv_charging_payType'", TextView.class);
    // The back icon has a click handler but no field, so only the listener is stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801de = view;
    // The debouncing listener ignores a second tap that comes before it re-enables itself, so a
    // quick double tap runs finish only once.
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
    ChargingOrderActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields frees the activity's hold on its views; touching them after unbind would
    // throw.
    target.mTvTitle = null;
    target.mTvOrderNumber = null;
    target.mTvOrderSource = null;
    target.mTvChargingDate = null;
    target.mTvChargingAddress = null;
    target.mTvChargingNumber = null;
    target.mTvChargingCost = null;
    target.mTvElectricity = null;
    target.mTvServiceFee = null;
    target.mTvTimeCharging = null;
    target.mTvElectricity1 = null;
    target.mTvServiceFee1 = null;
    target.mTvRealPay = null;
    target.mTvCarNumber = null;
    target.mTvServiceFeiCou = null;
    target.mTvChargingDegree = null;
    target.mTvChargingDuration = null;
    target.mTvEndTime = null;
    target.mTvStartTime = null;
    target.mServiceNumber = null;
    target.tv_charging_payType = null;

    // Removing the listener breaks the view's link back to the activity.
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
  }
}
