/*
 * One recharge amount option: an id, a description, and the amount and bonus amount as strings;
 * all are read-only after parsing.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 充值金额选项
 */
public class RechargeRespBean implements Serializable {
    private int id;
    private String money;
    private String description;
    private String giveMoney;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getDescription() {
        return description;
    }

    public String getGiveMoney() {
        return giveMoney;
    }
}
