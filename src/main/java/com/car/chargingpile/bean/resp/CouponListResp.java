/*
 * Holds one coupon entry as plain mutable fields, with a getter and setter per field and no logic
 * or validation. Almost every setter returns this, so a caller can chain assignments in one
 * expression. setMaxMoney returns void and ends such a chain. Serializable lets the instance pass
 * whole through Java serialization, which also requires every value stored in the Object-typed
 * fields to be serializable.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class CouponListResp implements Serializable {

    private int id;
    private String name;
    private int type;
    /**
     * Discount and cap amounts are kept as text, so any arithmetic on them needs parsing by the
     * caller. An unset value reads as null.
     */
    private String discount;
    private String maxMoney;
    private int status;
    private String useStartTime;
    private String useEndTime;
    /**
     * The field, its getter and its setter share this spelling, so keep all three aligned when
     * changing any of them.
     */
    private String decription;
    private String createTime;
    /**
     * Typed as Object, so any value can be stored here. Callers must cast or check the type when
     * reading it back, and the same holds for batch and code below.
     */
    private Object updateTime;
    private Object batch;
    /**
     * Unset int fields read 0, so a zero cannot be told apart from a value that was never set.
     */
    private int sourceType;
    private int useType;
    private Object code;
    private int userId;
    private int couponId;

    public int getId() {
        return id;
    }

    public CouponListResp setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public CouponListResp setName(String name) {
        this.name = name;
        return this;
    }

    public int getType() {
        return type;
    }

    public CouponListResp setType(int type) {
        this.type = type;
        return this;
    }

    public String getDiscount() {
        return discount;
    }

    public CouponListResp setDiscount(String discount) {
        this.discount = discount;
        return this;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit in the middle of a setter
     * chain.
     */
    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public int getStatus() {
        return status;
    }

    public CouponListResp setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public CouponListResp setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
        return this;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public CouponListResp setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
        return this;
    }

    public String getDecription() {
        return decription;
    }

    public CouponListResp setDecription(String decription) {
        this.decription = decription;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public CouponListResp setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public CouponListResp setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public Object getBatch() {
        return batch;
    }

    public CouponListResp setBatch(Object batch) {
        this.batch = batch;
        return this;
    }

    public int getSourceType() {
        return sourceType;
    }

    public CouponListResp setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public int getUseType() {
        return useType;
    }

    public CouponListResp setUseType(int useType) {
        this.useType = useType;
        return this;
    }

    public Object getCode() {
        return code;
    }

    public CouponListResp setCode(Object code) {
        this.code = code;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public CouponListResp setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getCouponId() {
        return couponId;
    }

    public CouponListResp setCouponId(int couponId) {
        this.couponId = couponId;
        return this;
    }
}
