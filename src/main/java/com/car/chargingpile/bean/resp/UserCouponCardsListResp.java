/*
 * A user's car cards: a list of records, each with a title, a balance, a bonus balance and a
 * creation time as strings.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 我的车卡
 */
public class UserCouponCardsListResp implements Serializable {
    /**
     * Null when the response lacks the key, so check it before iterating; the getter hands out
     * this same list, so changes made to it show in this object.
     */
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean implements Serializable {
        private String title;
        private String balance;
        /**
         * Spelt craeteTime to match the key it is read from; renaming it stops the value from
         * being filled.
         */
        private String craeteTime;
        private String giveBalance;

        public String getTitle() {
            return title;
        }

        public String getBalance() {
            return balance;
        }

        public String getCraeteTime() {
            return craeteTime;
        }

        public String getGiveBalance() {
            return giveBalance;
        }
    }
}
