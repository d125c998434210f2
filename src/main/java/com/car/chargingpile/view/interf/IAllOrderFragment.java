/*
 * View contract for an order list that receives a page of OrderDetailRespBean with a page number
 * and a flag, plus an appointment-number callback.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;

import java.util.List;

/**
 *      全部订单界面
 */
public interface IAllOrderFragment extends BaseView {
    void getAllOrderList(List<OrderDetailRespBean> list,int pageNum, boolean flag);
    void cancelAppointment(String appointmentNo);
}
