/*
 * Pairs an icon resource id with a label for one home-grid cell; the constructor fixes both and
 * there are no setters.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 首页宫格：图标资源和名称
 */
public class HomeAdapterItamBean implements Serializable {
    private int resId;
    private String resName;

    public int getResId() {
        return resId;
    }

    public String getResName() {
        return resName;
    }

    public HomeAdapterItamBean(int resId, String resName) {
        this.resId = resId;
        this.resName = resName;
    }
}
