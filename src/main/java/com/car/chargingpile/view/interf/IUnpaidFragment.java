/*
 * View callback that receives a page of order details; unlike the other order lists, its int
 * parameter is named pageNumber.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;

import java.util.List;

public interface IUnpaidFragment extends BaseView {
    // 获取待支付订单详情列表结果
    void getUnpaidList(List<OrderDetailRespBean> orderDetailRespBeans, int pageNumber, boolean isChange);
}
