/*
 * Holds the single orderString returned for starting an Alipay payment.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 支付宝支付参数
 */
public class AliPayRespBean implements Serializable {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
