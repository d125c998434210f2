/*
 * Request that carries a single device number as a string.
 */
package com.car.chargingpile.bean.req;

public class DeviceLockReq {
    String deviceNo;//: '123123',/*设备编号*/


    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
