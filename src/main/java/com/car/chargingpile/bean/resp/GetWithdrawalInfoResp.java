/*
 * Holds a set of amounts and a start time, each one a String, set through void setters. Nothing is
 * computed or checked here, and calls cannot be chained. Unlike most sibling response classes it
 * is not Serializable.
 */
package com.car.chargingpile.bean.resp;

public class GetWithdrawalInfoResp {
    private String balance;
    /**
     * totalPrice, actualPrice and couponPrice are independent fields, and nothing here derives one
     * from the others, so whoever fills the object must set each one.
     */
    private String totalPrice;
    private String actualPrice;
    private String couponPrice;
    /**
     * This spelling is used as it stands, and the field, getter and setter must keep matching
     * names.
     */
    private String actureBalance;
    private String startTime;
    private String balanceStr;
    private String userRechargeMoney;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getActureBalance() {
        return actureBalance;
    }

    public void setActureBalance(String actureBalance) {
        this.actureBalance = actureBalance;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public String getUserRechargeMoney() {
        return userRechargeMoney;
    }

    public void setUserRechargeMoney(String userRechargeMoney) {
        this.userRechargeMoney = userRechargeMoney;
    }

}
