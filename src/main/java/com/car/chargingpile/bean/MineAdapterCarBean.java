/*
 * Serializable holder for one car's details, kept as plain strings with void setters. Every field,
 * including the ids, is a String, so numeric values must be converted by the caller. The fields
 * are package-private, so classes in the same package can read and write them directly without the
 * accessors.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

public class MineAdapterCarBean implements Serializable {
    /**
     * Typed as String, so the sample value in the trailing note must be turned into text before it
     * is stored here.
     */
    String carId;//: 1,
    String userId;//: 1,
    String carNo;
    String carBrandId;//: 2,
    String production;//: '电池与马达的生产商',
    String endurance;//: '324公里',
    String createTime;
    /**
     * The four level fields and carLevelStr are stored independently; nothing here builds
     * carLevelStr from the levels, so callers must keep them consistent.
     */
    String carLevel1;//: '1111',
    String carLevel2;
    String carLevel3;
    String carLevel4;
    String carLevelStr;

    public String getCarId() {
        return carId;
    }

    /**
     * Unlike most beans in this package, the setters return void and cannot be chained.
     */
    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public String getEndurance() {
        return endurance;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCarLevel1() {
        return carLevel1;
    }

    public void setCarLevel1(String carLevel1) {
        this.carLevel1 = carLevel1;
    }

    public String getCarLevel2() {
        return carLevel2;
    }

    public void setCarLevel2(String carLevel2) {
        this.carLevel2 = carLevel2;
    }

    public String getCarLevel3() {
        return carLevel3;
    }

    public void setCarLevel3(String carLevel3) {
        this.carLevel3 = carLevel3;
    }

    public String getCarLevel4() {
        return carLevel4;
    }

    public void setCarLevel4(String carLevel4) {
        this.carLevel4 = carLevel4;
    }

    public String getCarLevelStr() {
        return carLevelStr;
    }

    public void setCarLevelStr(String carLevelStr) {
        this.carLevelStr = carLevelStr;
    }
}
