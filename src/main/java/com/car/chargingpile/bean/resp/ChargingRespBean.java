/*
 * Serializable snapshot of a charging session: station, device and order names, car text,
 * electrical readings, money, progress, status and elapsed seconds. Void setters fill it one field
 * at a time, and toString prints every field for logging.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * stationName	string			站点名称
 * deviceName	string			设备名称
 * orderNo	string			订单号
 * voltage	number			电压
 * electric	number			电流
 * totalElectricPrice	string			电费
 * chargingPercentage	number			充电百分比
 * remainingAmount	number			剩余金额
 * status	number			充电状态 1：充电准备中 2：充电中，3：已结束
 * chargeSecond	number			秒数
 */
public class ChargingRespBean implements Serializable {
    /**
     * The field order across the class is mixed with accessors; toString sets the printed order.
     */
    private String stationName;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    @Override
    public String toString() {
        // Concatenates every field, with string fields in quotes. On a fresh bean it prints, for
        // example, stationName='null' and voltage=0, so unset values show as null or 0.
        return "ChargingRespBean{" +
                "stationName='" + stationName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", carStr='" + carStr + '\'' +
                ", voltage=" + voltage +
                ", electric=" + electric +
                ", totalElectricPrice='" + totalElectricPrice + '\'' +
                ", chargingPercentage=" + chargingPercentage +
                ", remainingAmount=" + remainingAmount +
                ", status=" + status +
                ", chargeSecond=" + chargeSecond +
                '}';
    }

    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String orderNo;

    /**
     * carStr is not in the field table above but is still stored and printed.
     */
    public String getCarStr() {
        return carStr;
    }

    public void setCarStr(String carStr) {
        this.carStr = carStr;
    }

    private String carStr;
    /**
     * An int, so a fractional reading cannot be stored without losing the decimals.
     */
    private int voltage;


    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getElectric() {
        return electric;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    /**
     * Also an int, with the same loss of decimals as voltage.
     */
    private int electric;
    /**
     * A string while remainingAmount is a double, so the two money values need different handling.
     */
    private String totalElectricPrice;

    public String getTotalElectricPrice() {
        return totalElectricPrice;
    }

    public void setTotalElectricPrice(String totalElectricPrice) {
        this.totalElectricPrice = totalElectricPrice;
    }

    /**
     * An int with no range check; nothing here keeps it within 0 to 100.
     */
    public int getChargingPercentage() {
        return chargingPercentage;
    }

    public void setChargingPercentage(int chargingPercentage) {
        this.chargingPercentage = chargingPercentage;
    }

    public double getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(double remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    private int chargingPercentage;
    /**
     * A double, so decimal amounts are held as binary approximations.
     */
    private double remainingAmount;
    /**
     * Stored as given; the codes in the table above are not enforced.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChargeSecond() {
        return chargeSecond;
    }

    public void setChargeSecond(int chargeSecond) {
        this.chargeSecond = chargeSecond;
    }

    /**
     * An int number of seconds; a caller formatting it turns, for example, 125 into 2 minutes 5
     * seconds.
     */
    private int chargeSecond;

}
