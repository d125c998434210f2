/*
 * Request for a withdrawal holding an amount and a withdrawal-type code, with void setters. The
 * amount is 0.0 and the type 0 until set.
 */
package com.car.chargingpile.bean.req;

/**
 * money	true	double		提现金额
 * withdrawalType	true	int		提现方式0支付宝1微信
 */
public class WithdrawalReqBean {

    /**
     * A double, so decimal amounts are held as binary approximations.
     */
    private double money;

    private int withdrawalType;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getWithdrawalType() {
        return withdrawalType;
    }

    public void setWithdrawalType(int withdrawalType) {
        this.withdrawalType = withdrawalType;
    }
}
