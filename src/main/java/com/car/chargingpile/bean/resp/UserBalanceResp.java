/*
 * Holds no fields of its own; it only nests UserBalanceListBean, which describes one balance
 * record.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 余额
 */
public class UserBalanceResp implements Serializable {

    /**
     * One balance record with a title, payment time, and money and can_money amounts as strings.
     * Any status other than 1, including 0 when the key is absent, means the record can't be
     * refunded.
     */
    public static class UserBalanceListBean implements Serializable {
        private int id;
        private String title;
        private String payTime;
        private String money;
        private String can_money;
        private int status;// 1 可退

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getMoney() {
            return money;
        }

        public String getCan_money() {
            return can_money;
        }

        public int getStatus() {
            return status;
        }
    }
}
