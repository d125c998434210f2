/*
 * One device bound to the user, with its number, name and update time. isDefault is text, so it is
 * compared as "1" rather than as a number. A non-null orderNo points at an order still in
 * progress.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 已绑定设备
 */
public class UserBindListRespBean implements Serializable {
    private String orderNo;// 进行中的订单号，可为空
    private String deviceNo;
    private String deviceName;
    private String updateTime;
    private String isDefault;// "1" 自有设备

    public String getOrderNo() {
        return orderNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
