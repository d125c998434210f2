/*
 * List row that carries either a coupon-list response or an available-coupon response, plus a flag
 * that picks the row layout. getItemType looks only at the flag, not at which response is set.
 */
package com.car.chargingpile.bean;

import com.car.chargingpile.bean.resp.AvailableCouponResp;
import com.car.chargingpile.bean.resp.CouponListResp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TestCouponBean implements MultiItemEntity {
    private CouponListResp couponListResp;

    public CouponListResp getCouponListResp() {
        return couponListResp;
    }

    public TestCouponBean setCouponListResp(CouponListResp couponListResp) {
        this.couponListResp = couponListResp;
        return this;
    }

    public AvailableCouponResp getAvailableCouponResp() {
        return availableCouponResp;
    }

    public TestCouponBean setAvailableCouponResp(AvailableCouponResp availableCouponResp) {
        this.availableCouponResp = availableCouponResp;
        return this;
    }

    private AvailableCouponResp availableCouponResp;

    /**
     * Returns 1 when the flag is set and 0 otherwise; because the flag defaults to false, a new
     * bean is type 0.
     */
    @Override
    public int getItemType() {
        if(isShowMore){
            return 1;
        }else{
            return 0;
        }

    }

    public boolean isShowMore() {
        return isShowMore;
    }

    /**
     * Chainable, for example new TestCouponBean().setShowMore(true) makes getItemType return 1.
     */
    public TestCouponBean setShowMore(boolean showMore) {
        isShowMore = showMore;
        return this;
    }

    private boolean isShowMore;
}
