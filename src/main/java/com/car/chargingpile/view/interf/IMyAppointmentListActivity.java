package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

/**
 *  我的预约界面
 */
public interface IMyAppointmentListActivity extends BaseView {
}
