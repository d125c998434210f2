/*
 * Empty presenter bound to IMyAppointmentListActivity; it adds nothing to BasePresenter.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IMyAppointmentListActivity;

public class MyAppointmentListPresenter extends BasePresenter<IMyAppointmentListActivity> {
}
