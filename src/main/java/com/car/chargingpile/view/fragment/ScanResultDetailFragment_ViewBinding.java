/*
 * Binds the five display views of ScanResultDetailFragment and routes debounced taps on the
 * price-detail view to its onClick. unbind may run once, after construction: it nulls those fields
 * and detaches the listener held in view7f08041d.
 */
package com.car.chargingpile.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.SuperTextView;

public class ScanResultDetailFragment_ViewBinding implements Unbinder {
  private ScanResultDetailFragment target;

  private View view7f08041d;

  public ScanResultDetailFragment_ViewBinding(final ScanResultDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.stv_price_info = Utils.findRequiredViewAsType(source, R.id.stv_price_info, "field 'stv_price_info'", SuperTextView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_electricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
    target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    target.tv_coupons_number = Utils.findRequiredViewAsType(source, R.id.tv_coupons_number, "field 'tv_coupons_number'", TextView.class);
    // This view has no field in the fragment and is bound only for its click; view7f08041d keeps
    // it so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "method 'onClick'");
    view7f08041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanResultDetailFragment target = this.target;
    // A repeated call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stv_price_info = null;
    target.tv_current_time = null;
    target.tv_electricity = null;
    target.tv_service_fee = null;
    target.tv_coupons_number = null;

    view7f08041d.setOnClickListener(null);
    view7f08041d = null;
  }
}
