/*
 * Holds the signed parameters for placing a WeChat Pay Score order, plus out_order_no. The field
 * names keep the snake_case keys they are read from, so renaming a field stops it being filled.
 */
package com.car.chargingpile.bean.resp;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 微信支付分下单参数
 */
public class WeixinFenPayResp implements Serializable {
    private String mch_id;
    /**
     * package is a reserved word in Java, so the annotation maps that JSON key onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String timestamp;
    private String nonce_str;
    private String sign_type;
    private String sign;
    private String out_order_no;

    public String getMch_id() {
        return mch_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_order_no() {
        return out_order_no;
    }
}
