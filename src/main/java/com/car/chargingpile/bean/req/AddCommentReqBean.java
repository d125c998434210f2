/*
 * Request body for reviewing an order: the int order id, review text, image URLs as a single
 * string and a star rating, each set through its own setter.
 */
package com.car.chargingpile.bean.req;

/**
 * 发表评论
 */
public class AddCommentReqBean {
    private int order_id;
    private String content;
    private String imgurls;
    private int star;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgurls(String imgurls) {
        this.imgurls = imgurls;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
