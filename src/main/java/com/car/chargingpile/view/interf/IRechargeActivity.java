/*
 * View callbacks for a list of recharge beans, an Alipay result map, an order number paired with
 * an int pay method, and a coupon count passed as a string.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.RechargeRespBean;

import java.util.List;
import java.util.Map;

public interface IRechargeActivity extends BaseView{

    void rechargeDataResult(List<RechargeRespBean> rechargeRespBeanList);
    void aliPayResult(Map<String, String> result);
    void getOrderNo(String orderNo, int payMethod);
    void activityCouponCount(String count);
}
