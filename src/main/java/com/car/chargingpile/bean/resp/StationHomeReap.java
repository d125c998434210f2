/*
 * Holds one station's summary as mutable fields, plus a nested ChargePriceBean for its pricing,
 * with no logic beyond getters and setters. Most setters return this for chaining, but
 * setParkingInfo and setChargePriceInfo return void. The outer class and the nested bean are both
 * Serializable, so the bean travels with the outer object when it is serialized.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class StationHomeReap implements Serializable {

    /**
     * id and stationId are separate fields with separate setters, and nothing copies one into the
     * other, so a caller must set whichever one it reads.
     */
    private int id;
    private String stationName;
    private String imgUrl;
    /**
     * Prices and totalStar are text, so any numeric use, such as sorting by star count, needs
     * parsing. A null value means the field was never set.
     */
    private String electricPrice;
    private String servicePrice;
    private String totalStar;    //总评星
    private String districtName; //区域名字
    private int couponType;      //优惠券类型
    /**
     * These doubles default to 0.0, so an unset distance or position reads as 0.0 and cannot be
     * told apart from a real zero.
     */
    private double juli;
    private double longitude;
    private double latitude;
    /**
     * The setters do not check the counts against each other, so values such as fastEmpty 5 with
     * fastCount 3 are stored as given.
     */
    private int fastEmpty;        //快充空闲可用数
    private int fastCount;        //快充总数
    private int slowEmpty;        //慢充空闲可用数
    private int slowCount;        //慢充总数

    /**
     * setChargePriceInfo stores the given bean by reference, so later changes made to that bean
     * through the caller's reference are seen here.
     */
    private ChargePriceBean chargePriceInfo;
    /**
     * An int rather than a boolean; an unset value reads 0.
     */
    private int collection;
    private int stationId;
    private String parkingInfo;

    public String getParkingInfo() {
        return parkingInfo;
    }

    /**
     * Returns void, so it ends any setter chain, as setChargePriceInfo does.
     */
    public void setParkingInfo(String parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public int getStationId() {
        return stationId;
    }

    public StationHomeReap setStationId(int stationId) {
        this.stationId = stationId;
        return this;
    }

    public int getCollection() {
        return collection;
    }

    public StationHomeReap setCollection(int collection) {
        this.collection = collection;
        return this;
    }

    public int getId() {
        return id;
    }

    public StationHomeReap setId(int id) {
        this.id = id;
        return this;
    }

    public String getStationName() {
        return stationName;
    }

    public StationHomeReap setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public StationHomeReap setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getElectricPrice() {
        return electricPrice;
    }

    public StationHomeReap setElectricPrice(String electricPrice) {
        this.electricPrice = electricPrice;
        return this;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public StationHomeReap setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
        return this;
    }

    public String getTotalStar() {
        return totalStar;
    }

    public StationHomeReap setTotalStar(String totalStar) {
        this.totalStar = totalStar;
        return this;
    }

    public String getDistrictName() {
        return districtName;
    }

    public StationHomeReap setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public int getCouponType() {
        return couponType;
    }

    public StationHomeReap setCouponType(int couponType) {
        this.couponType = couponType;
        return this;
    }

    public double getJuli() {
        return juli;
    }

    /**
     * Chaining example: station.setJuli(1.5).setLongitude(lng).setLatitude(lat) assigns all three
     * fields on the same instance.
     */
    public StationHomeReap setJuli(double juli) {
        this.juli = juli;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public StationHomeReap setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public StationHomeReap setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public int getFastEmpty() {
        return fastEmpty;
    }

    public StationHomeReap setFastEmpty(int fastEmpty) {
        this.fastEmpty = fastEmpty;
        return this;
    }

    public int getFastCount() {
        return fastCount;
    }

    public StationHomeReap setFastCount(int fastCount) {
        this.fastCount = fastCount;
        return this;
    }

    public int getSlowEmpty() {
        return slowEmpty;
    }

    public StationHomeReap setSlowEmpty(int slowEmpty) {
        this.slowEmpty = slowEmpty;
        return this;
    }

    public int getSlowCount() {
        return slowCount;
    }

    public StationHomeReap setSlowCount(int slowCount) {
        this.slowCount = slowCount;
        return this;
    }

    public ChargePriceBean getChargePriceInfo() {
        return chargePriceInfo;
    }

    public void setChargePriceInfo(ChargePriceBean chargePriceInfo) {
        this.chargePriceInfo = chargePriceInfo;
    }

    /**
     * Static nested, so it can be created without an outer instance as new
     * StationHomeReap.ChargePriceBean(). Its fields parallel the outer servicePrice and
     * electricPrice but are stored separately, so setting one does not change the other.
     */
    public static class ChargePriceBean implements Serializable{

        private String servicePrice;
        private String electricPrice;
        /**
         * An int here, while DevicesInfoResp stores its deviceType as a double.
         */
        private int deviceType;
        private String startTime;
        private String endTime;
        /**
         * totalPrice and moneyStr are plain text set independently, and nothing derives them from
         * servicePrice or electricPrice.
         */
        private String totalPrice;
        private String moneyStr;

        public String getServicePrice() {
            return servicePrice;
        }

        public ChargePriceBean setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
            return this;
        }

        public String getElectricPrice() {
            return electricPrice;
        }

        public ChargePriceBean setElectricPrice(String electricPrice) {
            this.electricPrice = electricPrice;
            return this;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public ChargePriceBean setDeviceType(int deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public String getStartTime() {
            return startTime;
        }

        public ChargePriceBean setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public ChargePriceBean setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        /**
         * Returns void, unlike the chaining setters above, so a chain must end before this call.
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
