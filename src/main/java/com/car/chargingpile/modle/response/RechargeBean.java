/*
 * Pairs two amount strings, kept exactly as passed to the constructor or setters, with no parsing,
 * formatting or validation.
 */
package com.car.chargingpile.modle.response;

public class RechargeBean {

    private String amount;
    private String amount_bottom;

    /**
     * There is no no-argument constructor, so every instance needs both strings up front.
     */
    public RechargeBean(String amount, String amount_bottom) {
        this.amount = amount;
        this.amount_bottom = amount_bottom;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_bottom() {
        return amount_bottom;
    }

    public void setAmount_bottom(String amount_bottom) {
        this.amount_bottom = amount_bottom;
    }
}
