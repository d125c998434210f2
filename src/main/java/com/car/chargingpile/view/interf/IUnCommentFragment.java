/*
 * View callback that receives a page of order details, along with a page size and a change flag.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;

import java.util.List;

public interface IUnCommentFragment extends BaseView {
    // 获取待评价订单详情列表结果
    void getUnCommentList(List<OrderDetailRespBean> orderDetailRespBeans, int pageSize, boolean isChange);
}
