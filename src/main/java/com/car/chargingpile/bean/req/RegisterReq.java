/*
 * Request body for creating an account: user name, phone, password, verification code and an int
 * clientId, plus invitePhone, which stays null if never set.
 */
package com.car.chargingpile.bean.req;

/**
 * 注册
 */
public class RegisterReq {
    private String username;
    private String phone;
    private String password;
    private String code;
    private int clientId;
    private String invitePhone;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setInvitePhone(String invitePhone) {
        this.invitePhone = invitePhone;
    }
}
