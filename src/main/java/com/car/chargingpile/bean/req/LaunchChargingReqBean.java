/*
 * Request to start charging, holding an amount, a device number, a client id and an optional
 * points number. Plain void setters, so values are set one statement at a time.
 */
package com.car.chargingpile.bean.req;

/**
 * 发起充电请求
 */
public class LaunchChargingReqBean {

    /**
     * A double, so amounts such as 0.1 are held as binary approximations.
     */
    private double chargeAmount;

    private String deviceNo;

    private int clientId;

    /**
     * Starts as an empty string rather than null, so getPointsNo returns non-null until
     * setPointsNo(null) is called.
     */
    private String pointsNo="";

    public double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getPointsNo() {
        return pointsNo;
    }

    public void setPointsNo(String pointsNo) {
        this.pointsNo = pointsNo;
    }
}
