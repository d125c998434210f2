/*
 * Request body for a top-up order: money is a double amount, and id and clientId are ints, each
 * set through its own setter.
 */
package com.car.chargingpile.bean.req;

/**
 * 充值下单
 */
public class GetOrderNoReqBean {
    private double money;
    private int id;
    private int clientId;

    public void setMoney(double money) {
        this.money = money;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }
}
