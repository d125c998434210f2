/*
 * Request body for binding a device by its number and a display name, each set through a setter.
 */
package com.car.chargingpile.bean.req;

/**
 * 绑定设备
 */
public class BingDeviceBean {
    private String deviceNo;
    private String deviceName;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
