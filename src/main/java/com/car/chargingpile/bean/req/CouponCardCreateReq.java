/*
 * Request body naming the card to buy by its string card_id.
 */
package com.car.chargingpile.bean.req;

/**
 * 购买车卡下单
 */
public class CouponCardCreateReq {
    private String card_id;

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
