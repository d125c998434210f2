/*
 * Request body linking a third-party account, identified by openid and unionid, to a phone number
 * and password, plus an int type; each field has only a setter.
 */
package com.car.chargingpile.bean.req;

/**
 * 第三方登录绑定手机号
 */
public class BindPhoneReqBean {
    private String openid;
    private String unionid;
    private String phone;
    private int type;
    private String password;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
