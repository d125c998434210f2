/*
 * Request body for reserving a charger: device number, charging point number and start and end
 * times, all strings, so the caller formats the times before setting them.
 */
package com.car.chargingpile.bean.req;

/**
 * 预约充电
 */
public class OrderBookReq {
    private String deviceNo;
    private String startTime;
    private String endTime;
    private String pointsNo;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPointsNo(String pointsNo) {
        this.pointsNo = pointsNo;
    }
}
