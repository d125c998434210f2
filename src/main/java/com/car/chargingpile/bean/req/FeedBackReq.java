/*
 * Request body for user feedback: a contact phone, the message text and attached images as the
 * single string img_arr.
 */
package com.car.chargingpile.bean.req;

/**
 * 意见反馈
 */
public class FeedBackReq {
    private String phone;
    private String content;
    private String img_arr;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg_arr(String img_arr) {
        this.img_arr = img_arr;
    }
}
