/*
 * Request body for stopping a charge, fixed at construction from chargingUuid and orderId, with no
 * setters.
 */
package com.car.chargingpile.bean.req;

/**
 * 结束充电
 */
public class DeviceStopReq {
    private String chargingUuid;
    private String orderId;

    public DeviceStopReq(String chargingUuid, String orderId) {
        this.chargingUuid = chargingUuid;
        this.orderId = orderId;
    }
}
