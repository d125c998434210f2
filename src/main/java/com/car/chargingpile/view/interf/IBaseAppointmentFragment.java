/*
 * View contract receiving a page of AppointmentResp with a page size and a flag, and an
 * appointment number.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.AppointmentResp;

import java.util.List;

public interface IBaseAppointmentFragment extends BaseView {
    void getAppointmentList(List<AppointmentResp> list,int pageSize, boolean flag);
    void cancelAppointment(String appointmentNo);
}
