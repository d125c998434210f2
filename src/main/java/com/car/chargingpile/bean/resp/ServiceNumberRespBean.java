/*
 * Holds the support phone number and the withdrawal settings (minimum, service fee, rate,
 * description) plus a balance switch, all as strings exactly as sent.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 客服与提现配置
 */
public class ServiceNumberRespBean implements Serializable {
    private String phone;// 客服电话
    private String minMoney;
    private String serviceMoney;
    private String rate;
    private String withdrawalDesc;
    /**
     * AppUtils.balanceSwitch holds this text, treats "1" as the balance feature being on, and
     * defaults to "0".
     */
    private String balanceSwitch;

    public String getPhone() {
        return phone;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public String getRate() {
        return rate;
    }

    public String getWithdrawalDesc() {
        return withdrawalDesc;
    }

    public String getBalanceSwitch() {
        return balanceSwitch;
    }
}
