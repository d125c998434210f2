/*
 * Describes one recharge payment: amount, time, order and trade numbers, and payType. Since 1
 * means Alipay and any other value WeChat, an absent payType, read as 0, counts as WeChat.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 充值详情
 */
public class PayDetailRespBean implements Serializable {
    private String money;
    private String payTime;
    private int payType;// 1 支付宝，其他微信
    private String orderNo;
    private String tradeNo;

    public String getMoney() {
        return money;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
