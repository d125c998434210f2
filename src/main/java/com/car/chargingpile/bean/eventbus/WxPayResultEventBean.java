/*
 * Event object for a payment outcome: eventCode tags the event, resultCode holds the status and
 * resultStr its text, all three fixed in the constructor.
 */
package com.car.chargingpile.bean.eventbus;

/**
 * 微信支付结果事件：resultCode 0 成功，-2 取消
 */
public class WxPayResultEventBean {
    private int eventCode;
    private int resultCode;
    private String resultStr;

    public int getEventCode() {
        return eventCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public WxPayResultEventBean(int eventCode, int resultCode, String resultStr) {
        this.eventCode = eventCode;
        this.resultCode = resultCode;
        this.resultStr = resultStr;
    }
}
