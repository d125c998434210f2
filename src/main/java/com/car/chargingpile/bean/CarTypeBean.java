/*
 * Holds a vehicle type as an id and name pair, both read-only strings.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 车辆类型
 */
public class CarTypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
