/*
 * Pairs an icon resource id with a label for a mine-page grid cell, set once by the constructor.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 我的页宫格：图标资源和名称
 */
public class MineAdapterIconBean implements Serializable {
    private int resId;
    private String resName;

    public MineAdapterIconBean(int resId, String resName) {
        this.resId = resId;
        this.resName = resName;
    }
}
