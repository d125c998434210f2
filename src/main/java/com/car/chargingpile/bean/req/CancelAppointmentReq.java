/*
 * Request body that names the reservation to cancel by its order number.
 */
package com.car.chargingpile.bean.req;

/**
 * 取消预约
 */
public class CancelAppointmentReq {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
