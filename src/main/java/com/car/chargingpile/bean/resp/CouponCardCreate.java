/*
 * Serializable reply bean whose only value, orderNo, has a getter and no setter.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 车卡下单
 */
public class CouponCardCreate implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
