/*
 * Binds BaseAppointmentFragment's list field to the view with id rv_appointment inside a given
 * root view. It nulls that field on unbind, so the fragment stops holding the view.
 */
package com.car.chargingpile.view.fragment.appointment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class BaseAppointmentFragment_ViewBinding implements Unbinder {
  private BaseAppointmentFragment target;

  public BaseAppointmentFragment_ViewBinding(BaseAppointmentFragment target, View source) {
    this.target = target;

    target.mRvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'mRvAppointment'", BaseLoadMoreView.class);
  }

  @Override
  public void unbind() {
    BaseAppointmentFragment target = this.target;
    // target is cleared before the field, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAppointment = null;
  }
}
