/*
 * Describes one order in the order list: an int id and a string orderNo, station and device,
 * energy used and total price as text, a cancel reason, time, and status as an int plus display
 * text.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 订单列表项
 */
public class OrderDetailRespBean implements Serializable {
    /**
     * The int order_id matches the int that AddCommentReqBean.setOrder_id takes, while orderNo is
     * the string order number.
     */
    private int order_id;
    private String orderNo;
    private int stationId;
    private String stationName;
    private String deviceNo;
    private String useElectricDegree;
    private String cancelReason;
    private String totalPrice;
    private String createTime;
    private int status;
    private String status_str;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getUseElectricDegree() {
        return useElectricDegree;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }
}
