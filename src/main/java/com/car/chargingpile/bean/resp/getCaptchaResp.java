/*
 * A captcha challenge: uuid identifies it and img carries the picture as base64, which
 * AppUtils.convert can turn into a Bitmap.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 图形验证码
 */
public class getCaptchaResp implements Serializable {
    private String uuid;
    private String img;// base64 图片

    public String getUuid() {
        return uuid;
    }

    public String getImg() {
        return img;
    }
}
