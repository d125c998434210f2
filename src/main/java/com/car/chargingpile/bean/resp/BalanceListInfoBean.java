/*
 * Describes one balance entry: its text, an int type separating income from spending, the amount
 * as a string and its time.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 余额明细
 */
public class BalanceListInfoBean implements Serializable {
    private String content;
    private int type;// 1 收入，其他支出
    private String money;
    private String createTime;

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
