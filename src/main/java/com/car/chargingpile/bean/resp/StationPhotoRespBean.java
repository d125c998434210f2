/*
 * Wraps one station photo's image URL, read-only after parsing.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 充电站图片
 */
public class StationPhotoRespBean implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
