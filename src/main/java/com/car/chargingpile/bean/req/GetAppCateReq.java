/*
 * Request body choosing which page's navigation entries to fetch.
 */
package com.car.chargingpile.bean.req;

/**
 * 导航分类
 */
public class GetAppCateReq {
    private int type;// 0 首页 1 我的

    public void setType(int type) {
        this.type = type;
    }
}
