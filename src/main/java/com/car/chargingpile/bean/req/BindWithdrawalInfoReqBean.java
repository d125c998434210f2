/*
 * Request body describing one withdrawal account, built through setters. It holds a WeChat openid,
 * the holder's name, a channel code using the same values as WithdrawalSuccessBean.payMethod, an
 * int default flag, and the bank card, branch and bank name.
 */
package com.car.chargingpile.bean.req;

/**
 * 绑定提现账户
 */
public class BindWithdrawalInfoReqBean {
    private String wechatOpenid;
    private String userName;
    private int withdrawalType;// 0 微信 1 支付宝 2 银行卡
    private int isDefault;
    private String bankCard;
    private String bankBranch;
    private String bankName;

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWithdrawalType(int withdrawalType) {
        this.withdrawalType = withdrawalType;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
