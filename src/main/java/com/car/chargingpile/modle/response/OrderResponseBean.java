/*
 * Holds a payment status code and its display text as a plain mutable bean. It can be built empty
 * or with both values, and either value can then be changed through its setter.
 */
package com.car.chargingpile.modle.response;

public class OrderResponseBean {
    /**
     * Stored as given; no range or meaning is checked here.
     */
    private int payStatus;
    private String payText;

    public OrderResponseBean() {
    }

    public OrderResponseBean(int payStatus, String payText) {
        this.payStatus = payStatus;
        this.payText = payText;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayText() {
        return payText;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }
}
