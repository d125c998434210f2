/*
 * View callback that receives one user coupon card list response in a single call.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.UserCouponCardsListResp;

public interface IntroducingDetailsView extends BaseView {
    public void getMyCouponListResult(UserCouponCardsListResp userCouponCardsListResp);
}
