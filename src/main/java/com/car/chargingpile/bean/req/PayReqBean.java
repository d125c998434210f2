/*
 * Request body asking for payment parameters for order_no, with an int payment type.
 */
package com.car.chargingpile.bean.req;

/**
 * 获取支付参数
 */
public class PayReqBean {
    private int type;
    private String order_no;

    public void setType(int type) {
        this.type = type;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
