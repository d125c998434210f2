/*
 * View contract that receives a page of OrderDetailRespBean along with a page number and a flag.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;

import java.util.List;

/**
 * 已付款订单fragment
 */
public interface IHavePaidFragment extends BaseView {

    void getHavePaidOrderList(List<OrderDetailRespBean> list, int pageNum, boolean flag);
}
