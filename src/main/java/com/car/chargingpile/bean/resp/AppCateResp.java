/*
 * Describes one navigation entry for the home or mine page: a numeric function code, an icon and a
 * display name.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 首页/我的 导航项
 */
public class AppCateResp implements Serializable {
    private int code;// 功能编号，如 1001 扫一扫
    private String icon;
    private String name;

    public int getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
