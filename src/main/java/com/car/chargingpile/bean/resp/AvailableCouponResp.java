/*
 * Serializable coupon record with the coupon's name, type, amount, validity window, status and
 * counters. Most setters return this for chaining. setMaxMoney returns void, so it has to be
 * called as its own statement. Codes such as type, status and useType are plain ints with no
 * checks, and two fields are held as Object.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class AvailableCouponResp implements Serializable {
    /**
     * Not in the field table below; kept as a string exactly as delivered.
     */
    private String maxMoney;

    public String getMaxMoney() {
        return maxMoney;
    }

    /**
     * Returns void, so a chain such as setId(1).setMaxMoney(x) compiles only with setMaxMoney as
     * the last call.
     */
    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public int getId() {
        return id;
    }

    public AvailableCouponResp setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AvailableCouponResp setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public AvailableCouponResp setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * A String although the table calls it a number, so callers must parse it before doing
     * arithmetic.
     */
    public String getDiscount() {
        return discount;
    }

    public AvailableCouponResp setDiscount(String discount) {
        this.discount = discount;
        return this;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public AvailableCouponResp setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
        return this;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public AvailableCouponResp setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
        return this;
    }

    public String getDecription() {
        return decription;
    }

    public AvailableCouponResp setDecription(String decription) {
        this.decription = decription;
        return this;
    }

    /**
     * Returned as whatever object was stored, so callers must check its runtime type before
     * casting.
     */
    public Object getBatch() {
        return batch;
    }

    public AvailableCouponResp setBatch(Object batch) {
        this.batch = batch;
        return this;
    }

    public int getSourceType() {
        return sourceType;
    }

    public AvailableCouponResp setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public int getUseType() {
        return useType;
    }

    public AvailableCouponResp setUseType(int useType) {
        this.useType = useType;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public AvailableCouponResp setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Object, not a date type, so the caller works out its actual form at runtime.
     */
    public Object getCreateTime() {
        return createTime;
    }

    public AvailableCouponResp setCreateTime(Object createTime) {
        this.createTime = createTime;
        return this;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public AvailableCouponResp setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
        return this;
    }

    public int getSendNum() {
        return sendNum;
    }

    public AvailableCouponResp setSendNum(int sendNum) {
        this.sendNum = sendNum;
        return this;
    }

    /**
     * id	number		优惠券ID
     * name	string		优惠券名称
     * type	number		类型：0满减券 1固额券 2打折券
     * discount	number		优惠额度
     * useStartTime	string		优惠券有效开始时间
     * useEndTime	string		有效结束时间
     * decription	string		使用说明
     * batch	number		批次，后台那边的字段，可能不需要
     * sourceType	number		来源类型：0 系统自动赠送 1活动奖励 2用户领取
     * useType	number		限制使用类型，用户领取才有。0：限充值 1：限充电 2.不限制
     * status	number		状态：0:有效 1:过期 2:失效
     * createTime	date		创建时间
     * receiveNum	number		用户已领取
     * sendNum：已发放
     */
    private int id;
    /**
     * Every int code and counter defaults to 0 when it is not set.
     */
    private String name;
    private int type;
    private String discount;
    private String useStartTime;
    private String useEndTime;
    private String decription;
    /**
     * Java serialization of this bean fails with NotSerializableException if the object stored
     * here does not implement Serializable.
     */
    private Object batch;
    private int sourceType;
    private int useType;
    private int status;
    /**
     * The same Serializable rule holds for this Object field.
     */
    private Object createTime;
    private int receiveNum;
    private int sendNum;

}
