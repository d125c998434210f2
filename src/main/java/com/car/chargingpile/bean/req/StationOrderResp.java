/*
 * Serializable order snapshot holding a status code, a station id and an order number, with
 * chainable setters. The int fields default to 0 and orderNo to null.
 */
package com.car.chargingpile.bean.req;

import java.io.Serializable;

public class StationOrderResp implements Serializable {
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Returns this, so for example new StationOrderResp().setOrderStatus(2).setStationId(5) builds
     * one in a single expression.
     */
    public StationOrderResp setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public int getStationId() {
        return stationId;
    }

    public StationOrderResp setStationId(int stationId) {
        this.stationId = stationId;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public StationOrderResp setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    private int stationId;
    private String orderNo;
}
