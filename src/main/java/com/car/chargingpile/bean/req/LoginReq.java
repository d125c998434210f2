/*
 * Request body for phone login with password, code and an int login_type; each field is set
 * separately, so a credential that is never set stays null.
 */
package com.car.chargingpile.bean.req;

/**
 * 登录
 */
public class LoginReq {
    private String phone;
    private String password;
    private String code;
    private int login_type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }
}
