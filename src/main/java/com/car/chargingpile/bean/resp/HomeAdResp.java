/*
 * Holds one entry's id, name, two address strings and an int click type. Every setter returns
 * this, so the whole entry can be built in one chained expression such as new
 * HomeAdResp().setId(1).setName(n). The class has no logic, does not interpret clickType and does
 * not check the addresses.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class HomeAdResp implements Serializable {

    private int id;
    private String name;
    private String clickUrl;
    private String imgUrl;
    private int clickType;

    public int getId() {
        return id;
    }

    public HomeAdResp setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public HomeAdResp setName(String name) {
        this.name = name;
        return this;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public HomeAdResp setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public HomeAdResp setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public int getClickType() {
        return clickType;
    }

    public HomeAdResp setClickType(int clickType) {
        this.clickType = clickType;
        return this;
    }
}
