/*
 * Gathers a device's details together with its station and pricing into one mutable holder. A
 * nested CurrentPriceBean holds the pricing for the current period, and a list holds every priced
 * item. There is no logic: each getter returns its field and each setter assigns it. Some setters
 * return this for chaining and others return void, so a chain must stop before a void one such as
 * setDeviceName or setChargePriceInfo. Serialization covers the nested bean and the list, so every
 * element put in chargePriceList must be serializable too.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;
import java.util.List;

public class DevicesInfoResp implements Serializable {

    private int stationId;
    private int onlineStatus;
    private String deviceName;
    private String stationName;
    private int status;
    private String busyTime; //营业时间
    /**
     * Stored as a double here, while DevicesResp holds the same-named value as an int, so moving a
     * value between the two needs an explicit cast.
     */
    private double deviceType;
    private String howLongAgo;
    private String deviceNo;
    private String powerInfo; //需要展示的充电信息
    private String chargeInfo; //收费信息
    private int commentNum;
    private int couponCount;
    private CurrentPriceBean chargePriceInfo; //当前时间段计费信息
    private List<ChargePriceItemResp> chargePriceList;//所有计费项目信息
    private String deviceNum;
    private int bookType;
    /**
     * Held as ints rather than booleans, so the meaning of each non-zero value is left to whoever
     * sets it. An unset value reads 0.
     */
    private int isLock;
    private int isCredit;
    private String currentOrderNo; //当前订单号
    private int currentUserId; //当前订单用户id

    public String getCurrentOrderNo() {
        return currentOrderNo;
    }

    public void setCurrentOrderNo(String currentOrderNo) {
        this.currentOrderNo = currentOrderNo;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * Chaining setters return this; for example, info.setOnlineStatus(1).setStationId(5) assigns
     * both fields on one instance.
     */
    public DevicesInfoResp setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
        return this;
    }

    public int getStationId() {
        return stationId;
    }

    public DevicesInfoResp setStationId(int stationId) {
        this.stationId = stationId;
        return this;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns void, so a chain cannot continue past it.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getStationName() {
        return stationName;
    }

    public DevicesInfoResp setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public DevicesInfoResp setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getBusyTime() {
        return busyTime;
    }

    public DevicesInfoResp setBusyTime(String busyTime) {
        this.busyTime = busyTime;
        return this;
    }

    public double getDeviceType() {
        return deviceType;
    }

    public DevicesInfoResp setDeviceType(double deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getHowLongAgo() {
        return howLongAgo;
    }

    public DevicesInfoResp setHowLongAgo(String howLongAgo) {
        this.howLongAgo = howLongAgo;
        return this;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public DevicesInfoResp setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }

    public String getPowerInfo() {
        return powerInfo;
    }

    public DevicesInfoResp setPowerInfo(String powerInfo) {
        this.powerInfo = powerInfo;
        return this;
    }

    public String getChargeInfo() {
        return chargeInfo;
    }

    public DevicesInfoResp setChargeInfo(String chargeInfo) {
        this.chargeInfo = chargeInfo;
        return this;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public DevicesInfoResp setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        return this;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public DevicesInfoResp setCouponCount(int couponCount) {
        this.couponCount = couponCount;
        return this;
    }

    public CurrentPriceBean getChargePriceInfo() {
        return chargePriceInfo;
    }

    /**
     * Returns void, so setting the price bean ends a setter chain.
     */
    public void setChargePriceInfo(CurrentPriceBean chargePriceInfo) {
        this.chargePriceInfo = chargePriceInfo;
    }

    public List<ChargePriceItemResp> getChargePriceList() {
        return chargePriceList;
    }

    /**
     * Stores the caller's list reference as is. Later changes made to that list through either
     * reference show up in this object, and a null list stays null.
     */
    public void setChargePriceList(List<ChargePriceItemResp> chargePriceList) {
        this.chargePriceList = chargePriceList;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(int isCredit) {
        this.isCredit = isCredit;
    }

    /**
     * Static nested, so it can be created without an outer instance as new
     * DevicesInfoResp.CurrentPriceBean(). It is Serializable on its own, so it can travel inside
     * the outer object's serialized form.
     */
    public static class CurrentPriceBean implements Serializable{

        /**
         * The id and type id are doubles, so a whole-number id reads back as a double; for
         * example, 3 prints as 3.0.
         */
        private double id;
        private String name;
        private String description;
        private String startTime;
        private String endTime;
        /**
         * Prices are text, so summing servicePrice and electricPrice, for example "0.8" and "0.6"
         * into 1.4, needs parsing. Nothing here keeps totalPrice equal to that sum.
         */
        private String servicePrice;
        private String electricPrice;
        private double typeId;
        private String typeName;
        private String totalPrice;
        private String moneyStr;

        public double getId() {
            return id;
        }

        public CurrentPriceBean setId(double id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public CurrentPriceBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public CurrentPriceBean setDescription(String description) {
            this.description = description;
            return this;
        }

        public String getStartTime() {
            return startTime;
        }

        public CurrentPriceBean setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public CurrentPriceBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public CurrentPriceBean setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
            return this;
        }

        public String getElectricPrice() {
            return electricPrice;
        }

        public CurrentPriceBean setElectricPrice(String electricPrice) {
            this.electricPrice = electricPrice;
            return this;
        }

        public double getTypeId() {
            return typeId;
        }

        public CurrentPriceBean setTypeId(double typeId) {
            this.typeId = typeId;
            return this;
        }

        public String getTypeName() {
            return typeName;
        }

        public CurrentPriceBean setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        /**
         * These last two setters return void, which breaks the chaining style of the rest of the
         * bean.
         */
        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getMoneyStr() {
            return moneyStr;
        }

        public void setMoneyStr(String moneyStr) {
            this.moneyStr = moneyStr;
        }

    }
}
