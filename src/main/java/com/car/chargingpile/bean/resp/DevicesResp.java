/*
 * Describes one device as plain mutable fields: a getter and setter per field, with no validation
 * or derived values. Most setters return this for chaining, but setDeviceNum, setDeviceRouters and
 * setDeviceName return void. Unset ints read 0 and unset Strings read null.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class DevicesResp implements Serializable {
    private int id;
    private int onlineStatus;
    private String deviceName;
    private int status;
    /**
     * Kept as an int, whereas DevicesInfoResp stores its deviceType as a double.
     */
    private int deviceType;
    private String parkingLot;
    /**
     * Power is text while electric and voltage are ints, so using them together in a calculation
     * needs the String parsed first.
     */
    private String power;
    private int electric; //电流
    /**
     * powerInfo and chargeInfo are stored as given and have no link to the numeric fields, so
     * changing voltage or electric does not update them.
     */
    private String powerInfo;
    private int voltage;
    private String deviceNo;
    private String chargeInfo;
    private String deviceNum;
    private String deviceRouters;//路由器

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public DevicesResp setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
        return this;
    }

    public int getId() {
        return id;
    }

    public DevicesResp setId(int id) {
        this.id = id;
        return this;
    }

    public String getDeviceRouters() {
        return deviceRouters;
    }

    /**
     * Returns void, like setDeviceNum and setDeviceName, so none of these three can appear in the
     * middle of a chain.
     */
    public void setDeviceRouters(String deviceRouters) {
        this.deviceRouters = deviceRouters;
    }

    public int getStatus() {
        return status;
    }

    public DevicesResp setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public DevicesResp setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getParkingLot() {
        return parkingLot;
    }

    public DevicesResp setParkingLot(String parkingLot) {
        this.parkingLot = parkingLot;
        return this;
    }

    public String getPower() {
        return power;
    }

    public DevicesResp setPower(String power) {
        this.power = power;
        return this;
    }

    public int getVoltage() {
        return voltage;
    }

    public DevicesResp setVoltage(int voltage) {
        this.voltage = voltage;
        return this;
    }

    public int getElectric() {
        return electric;
    }

    /**
     * Chaining example: new DevicesResp().setVoltage(220).setElectric(32) leaves voltage 220 and
     * electric 32 on the same object.
     */
    public DevicesResp setElectric(int electric) {
        this.electric = electric;
        return this;
    }

    public String getPowerInfo() {
        return powerInfo;
    }

    public DevicesResp setPowerInfo(String powerInfo) {
        this.powerInfo = powerInfo;
        return this;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public DevicesResp setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }

    public String getChargeInfo() {
        return chargeInfo;
    }

    public DevicesResp setChargeInfo(String chargeInfo) {
        this.chargeInfo = chargeInfo;
        return this;
    }
}
