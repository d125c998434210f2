/*
 * Carries three lock readings as text through void setters, so calls cannot be chained. Unlike
 * most sibling classes here it is not Serializable, and unset fields read null.
 */
package com.car.chargingpile.bean.resp;

public class DeviceLockResp {
    private String lockWorkStatus;
    private String lockStatus;
    private String battery;

    public String getLockWorkStatus() {
        return lockWorkStatus;
    }

    public void setLockWorkStatus(String lockWorkStatus) {
        this.lockWorkStatus = lockWorkStatus;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }
}
