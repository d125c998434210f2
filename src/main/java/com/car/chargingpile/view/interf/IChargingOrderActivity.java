/*
 * View contract extending BaseView with one callback that receives an OrderDetailRespNewBean.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;

public interface IChargingOrderActivity extends BaseView {


    void getChargingOrderInfo(OrderDetailRespNewBean respBean);
}
