/*
 * Request body for binding a device with an inviter's phone number; it repeats BingDeviceBean's
 * two fields and adds inviterPhone rather than extending that class.
 */
package com.car.chargingpile.bean.req;

/**
 * 邀请码绑定设备
 */
public class BingDeviceInventBean {
    private String deviceNo;
    private String deviceName;
    private String inviterPhone;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }
}
