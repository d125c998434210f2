/*
 * Describes one reservation: order number, station and device identity, booked start and end
 * times, and status both as an int code and as display text in status_str.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 预约订单
 */
public class AppointmentResp implements Serializable {
    private String orderNo;
    private String stationName;
    private String deviceNo;
    private String deviceName;
    private String bookStartTime;
    private String bookEndTime;
    /**
     * Use the int status for decisions such as cancellation and status_str only for display.
     */
    private int status;// 7 可取消
    private String status_str;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStationName() {
        return stationName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getBookStartTime() {
        return bookStartTime;
    }

    public String getBookEndTime() {
        return bookEndTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }
}
