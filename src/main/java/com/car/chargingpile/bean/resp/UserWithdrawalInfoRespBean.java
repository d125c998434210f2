/*
 * Holds the user's withdrawal accounts for bank card, zfb and WeChat, each an AccountBean. An
 * account that isn't bound stays null, so check each getter's result before reading fields from
 * it.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 已绑定的提现账户，未绑定的为 null
 */
public class UserWithdrawalInfoRespBean implements Serializable {
    private AccountBean bank;
    private AccountBean zfb;
    private AccountBean wechat;

    public AccountBean getBank() {
        return bank;
    }

    public AccountBean getZfb() {
        return zfb;
    }

    public AccountBean getWechat() {
        return wechat;
    }

    /**
     * The same four fields describe all three account kinds.
     */
    public static class AccountBean implements Serializable {
        private String userName;
        private String bankName;
        private String bankBranch;
        private String bankCard;

        public String getUserName() {
            return userName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankCard() {
            return bankCard;
        }
    }
}
