/*
 * Carries what the withdrawal-success page shows: the amount as text, an int payout channel code
 * and a bank name.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 提现成功页参数
 */
public class WithdrawalSuccessBean implements Serializable {
    private String amount;
    private int payMethod;// 0 微信 1 支付宝 2 银行卡
    private String bankName;

    public String getAmount() {
        return amount;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getBankName() {
        return bankName;
    }
}
