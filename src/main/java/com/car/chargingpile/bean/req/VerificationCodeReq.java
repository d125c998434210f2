/*
 * Request body for checking a verification code against a phone number.
 */
package com.car.chargingpile.bean.req;

/**
 * 校验验证码
 */
public class VerificationCodeReq {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
