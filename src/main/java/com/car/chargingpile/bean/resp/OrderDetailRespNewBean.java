/*
 * Holds one charging order's details as read-only values: order and device identity, status, price
 * breakdown, charge progress and times. The class has no constructor or setters, so its private
 * fields can only be filled by reflection from the response JSON. Each field name must match its
 * key, and a renamed field silently stays at its default.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderDetailRespNewBean implements Serializable {
    private String orderNo;
    private String orderSource;
    private String stationName;
    private String deviceName;
    private String deviceNo;
    private String deviceNum;// 枪号
    /**
     * Being an int, status reads as 0 when the key is absent, so a missing status can't be told
     * apart from 0; status_str holds the text form.
     */
    private int status;// 3 充电中
    private String status_str;
    private String powerInfo;
    /**
     * Prices stay strings exactly as sent, so any arithmetic on them needs parsing first and must
     * cope with empty or malformed text.
     */
    private String totalPrice;
    private String electricPrice;
    private String servicePrice;
    private String actualPrice;
    private String couponPrice;
    private String payTypeStr;
    private String useElectricDegree;
    private int chargingPercentage;
    private double remainingAmount;
    /**
     * Boxed so an absent value stays null, unlike the int and double fields that fall back to 0;
     * unboxing it without a null check throws.
     */
    private Integer chargeSecond;// 已充秒数，可为空
    private String soc;
    private String timeFront;
    private String duration;
    private String createTime;
    private String startTime;
    private String endTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getStationName() {
        return stationName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getPowerInfo() {
        return powerInfo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getElectricPrice() {
        return electricPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getUseElectricDegree() {
        return useElectricDegree;
    }

    public int getChargingPercentage() {
        return chargingPercentage;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public Integer getChargeSecond() {
        return chargeSecond;
    }

    public String getSoc() {
        return soc;
    }

    public String getTimeFront() {
        return timeFront;
    }

    public String getDuration() {
        return duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
