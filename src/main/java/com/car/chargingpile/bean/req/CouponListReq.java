/*
 * Paging request for coupons filtered by a type code, built with chainable setters. The TYPE_*
 * constants are the codes meant for setCoupon_type.
 */
package com.car.chargingpile.bean.req;

public class CouponListReq {
    /**
     * A new request has coupon_type 0, which matches TYPE_ALL.
     */
    public static int TYPE_ALL=0;
    public static int TYPE_UNUSED=1;
    public static int TYPE_USED=2;
    public static int TYPE_EXPIRED=3;

    /**
     * Set only from the TYPE_* values above; nothing here checks the range.
     */
    private int coupon_type;

    public int getCoupon_type() {
        return coupon_type;
    }

    public CouponListReq setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public CouponListReq setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public CouponListReq setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    private int pageIndex;//: 1,
    private int pageSize;//: 10
}
