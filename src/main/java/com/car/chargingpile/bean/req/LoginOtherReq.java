/*
 * Request body for signing in through a third party: an int loginType plus the openId and unionId
 * that identify the external account.
 */
package com.car.chargingpile.bean.req;

/**
 * 第三方登录
 */
public class LoginOtherReq {
    private int loginType;
    private String openId;
    private String unionId;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
