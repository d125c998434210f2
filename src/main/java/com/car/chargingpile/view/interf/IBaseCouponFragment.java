/*
 * View contract that receives a TestCouponBean list together with the CouponListReq it answers,
 * and a boolean from receiving a coupon.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;

import java.util.List;

public interface IBaseCouponFragment extends BaseView {
    void getCouponListResult(List<TestCouponBean> list,CouponListReq couponListReq);
    void receiveCouponResult(boolean b);
}
