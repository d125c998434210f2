/*
 * Request body for sending an SMS code to mobile, along with a code and a uuid set by the caller.
 */
package com.car.chargingpile.bean.req;

/**
 * 短信验证码
 */
public class GetSmsReq {
    private String mobile;
    private String code;
    private String uuid;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
