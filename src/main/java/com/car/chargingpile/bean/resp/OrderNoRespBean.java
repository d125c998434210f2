/*
 * Carries the order number from a response under the key order_no, read-only after parsing.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 业务流水号
 */
public class OrderNoRespBean implements Serializable {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
