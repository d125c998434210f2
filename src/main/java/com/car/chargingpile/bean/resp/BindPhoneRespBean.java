package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 绑定手机号后的用户信息
 */
public class BindPhoneRespBean implements Serializable {
    private int id;
    private String phone;
    private String userName;
    private String balance;
    private int carTypeId;
    private String dateOfBirth;
    private String forbidMoney;
    private String headImageUrl;
    private String name;
    private int sex;
    private String totalRechargeMoney;
    private String userToken;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getBalance() {
        return balance;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getForbidMoney() {
        return forbidMoney;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getTotalRechargeMoney() {
        return totalRechargeMoney;
    }

    public String getUserToken() {
        return userToken;
    }
}
