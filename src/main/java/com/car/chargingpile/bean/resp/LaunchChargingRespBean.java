/*
 * Holds the order number created when charging is started.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 发起充电
 */
public class LaunchChargingRespBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
