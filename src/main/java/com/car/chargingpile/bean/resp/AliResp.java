/*
 * Holds the Alipay authorization reply: an infoStr string and the resulting openid.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 支付宝授权
 */
public class AliResp implements Serializable {
    private String infoStr;
    private String openid;

    public String getInfoStr() {
        return infoStr;
    }

    public String getOpenid() {
        return openid;
    }
}
