/*
 * Has the same code, msg and data shape as BaseResp, but data is fixed to UploadImageRespBean.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 上传图片的原始返回（手动解析）
 */
public class ImageResp implements Serializable {
    private String code;
    private String msg;
    private UploadImageRespBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UploadImageRespBean getData() {
        return data;
    }
}
