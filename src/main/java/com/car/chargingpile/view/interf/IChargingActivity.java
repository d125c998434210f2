/*
 * View contract that receives an OrderDetailRespNewBean and has a no-argument stop-result
 * callback.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;

public interface IChargingActivity extends BaseView {


    void getChargingOrderInfo(OrderDetailRespNewBean respBean);

    void deviceStopResult();
}
