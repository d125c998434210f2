/*
 * One withdrawal record: channel type, amount as text, creation time and review status. Both type
 * and status are ints, so an absent value reads as 0, which means WeChat and pending review.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawalListInfoBean implements Serializable {
    private int type;// 0 微信 1 支付宝 2 银行卡
    private String balance;
    private String createTime;
    private int status;// 0 待审核 1 待打款 2 已打款 5 拒绝

    public int getType() {
        return type;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
