/*
 * View callbacks for an Alipay result map, a list of coupon card entries through
 * getAppCateListResuct, and the result of creating a coupon card.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.CouponCardCreate;
import com.car.chargingpile.bean.resp.CouponCardsListResp;

import java.util.List;
import java.util.Map;

public interface IntroducingListView extends BaseView {
    void aliPayResult(Map<String, String> result);
    void getAppCateListResuct(List<CouponCardsListResp> list );
    void getCouponCardCreateResult( CouponCardCreate couponCardCreate  );
}
