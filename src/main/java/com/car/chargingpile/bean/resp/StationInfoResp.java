/*
 * Serializable data holder for one charging station's detail: identity, name, prices kept as
 * strings, coordinates, address and service text, coupon and comment counts, device counts split
 * into fast and slow, a list of ChargePriceItemResp entries and one nested CurrentPriceBean. It
 * has no logic beyond accessors except getJuli, which substitutes "0" for a missing value. Most
 * setters return this so fields can be filled in one chained expression, but setBusinessTime,
 * setServiceInfo, setChargePriceList, setChargePriceInfo and setTotalPrice return void and end a
 * chain. Because it implements Serializable, every non-transient field value, including the nested
 * bean and the list contents, must itself be serializable when the object is written.
 */
package com.car.chargingpile.bean.resp;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/***
 * @des 站点详情数据
 */
public class StationInfoResp implements Serializable {

    /**
     * As a primitive it reads 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private String stationName;
    private String imgUrl;
    /**
     * Prices are kept as strings exactly as set; nothing here parses or totals them, so any
     * arithmetic needs the caller to convert first.
     */
    private String electricPrice;
    private String servicePrice;
    private String totalStar;
    private String districtName;
    private int couponType;
    /**
     * Stored raw and may be null or empty; read it through getJuli to get the "0" default.
     */
    private String juli;
    /**
     * Coordinates default to 0.0 when never set, which is itself a valid point, so an unset
     * location cannot be detected from these fields alone.
     */
    private double longitude;
    private double latitude;
    private String address;
    private String addressTip;
    private String parkingInfo;
    private String businessTime;
    private String serviceInfo;
    private String stationPhone;
    private int couponNum;
    private int collection;
    /**
     * Snake-case name, unlike the other fields; Java serialization matches fields by name, so
     * renaming it changes the serialized form.
     */
    private int comment_num;
    /**
     * Typed Object, but its only setter takes a Gson JsonObject, so getFacilities yields a
     * JsonObject or null and callers must cast.
     */
    private Object facilities;
    /**
     * Unlike facilities, its setter accepts any Object, so readers cannot assume a particular
     * runtime type.
     */
    private Object imgArr;
    private int deviceCount;
    /**
     * Empty and total counts are set independently; nothing here keeps fastEmpty at or below
     * fastCount, or slowEmpty at or below slowCount.
     */
    private int fastEmpty;
    private int fastCount;
    private int slowEmpty;
    private int slowCount;
    /**
     * Stored by reference as given, so later changes to the caller's list show up here too.
     */
    private List<ChargePriceItemResp> chargePriceList;
    private CurrentPriceBean chargePriceInfo;

    public int getId() {
        return id;
    }

    public StationInfoResp setId(int id) {
        this.id = id;
        return this;
    }

    public String getStationName() {
        return stationName;
    }

    public StationInfoResp setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public StationInfoResp setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getElectricPrice() {
        return electricPrice;
    }

    public StationInfoResp setElectricPrice(String electricPrice) {
        this.electricPrice = electricPrice;
        return this;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public StationInfoResp setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
        return this;
    }

    public String getTotalStar() {
        return totalStar;
    }

    public StationInfoResp setTotalStar(String totalStar) {
        this.totalStar = totalStar;
        return this;
    }

    public String getDistrictName() {
        return districtName;
    }

    public StationInfoResp setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    public int getCouponType() {
        return couponType;
    }

    public StationInfoResp setCouponType(int couponType) {
        this.couponType = couponType;
        return this;
    }

    public String getJuli() {
        // Example: null or "" returns "0", while " " is not empty and comes back unchanged, so
        // values holding only spaces are not defaulted.
        if (juli == null || juli.isEmpty()) return "0";
        return juli;
    }

    public StationInfoResp setJuli(String juli) {
        this.juli = juli;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public StationInfoResp setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public StationInfoResp setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public StationInfoResp setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAddressTip() {
        return addressTip;
    }

    public StationInfoResp setAddressTip(String addressTip) {
        this.addressTip = addressTip;
        return this;
    }

    public String getParkingInfo() {
        return parkingInfo;
    }

    public StationInfoResp setParkingInfo(String parkingInfo) {
        this.parkingInfo = parkingInfo;
        return this;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    /**
     * Returns void, unlike the chained setters around it, so it cannot sit in the middle of a
     * setter chain.
     */
    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getStationPhone() {
        return stationPhone;
    }

    public StationInfoResp setStationPhone(String stationPhone) {
        this.stationPhone = stationPhone;
        return this;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public StationInfoResp setCouponNum(int couponNum) {
        this.couponNum = couponNum;
        return this;
    }

    public int getCollection() {
        return collection;
    }

    public StationInfoResp setCollection(int collection) {
        this.collection = collection;
        return this;
    }

    public int getComment_num() {
        return comment_num;
    }

    public StationInfoResp setComment_num(int comment_num) {
        this.comment_num = comment_num;
        return this;
    }

    public List<ChargePriceItemResp> getChargePriceList() {
        return chargePriceList;
    }

    public void setChargePriceList(List<ChargePriceItemResp> chargePriceList) {
        this.chargePriceList = chargePriceList;
    }

    public CurrentPriceBean getChargePriceInfo() {
        return chargePriceInfo;
    }

    public void setChargePriceInfo(CurrentPriceBean chargePriceInfo) {
        this.chargePriceInfo = chargePriceInfo;
    }

    public Object getFacilities() {
        return facilities;
    }

    public StationInfoResp setFacilities(JsonObject facilities) {
        this.facilities = facilities;
        return this;
    }

    public Object getImgArr() {
        return imgArr;
    }

    public StationInfoResp setImgArr(Object imgArr) {
        this.imgArr = imgArr;
        return this;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public StationInfoResp setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
        return this;
    }

    public int getFastEmpty() {
        return fastEmpty;
    }

    public StationInfoResp setFastEmpty(int fastEmpty) {
        this.fastEmpty = fastEmpty;
        return this;
    }

    public int getFastCount() {
        return fastCount;
    }

    public StationInfoResp setFastCount(int fastCount) {
        this.fastCount = fastCount;
        return this;
    }

    public int getSlowEmpty() {
        return slowEmpty;
    }

    public StationInfoResp setSlowEmpty(int slowEmpty) {
        this.slowEmpty = slowEmpty;
        return this;
    }

    public int getSlowCount() {
        return slowCount;
    }

    public StationInfoResp setSlowCount(int slowCount) {
        this.slowCount = slowCount;
        return this;
    }

    /**
     * Declared after the accessors but is ordinary instance state, serialized like the fields
     * above; it is separate from the totalPrice inside CurrentPriceBean.
     */
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing StationInfoResp and can be
     * built on its own; it must stay Serializable because the outer class serializes its
     * chargePriceInfo field.
     */
    public static class CurrentPriceBean implements Serializable {

        private int id;
        private String name;
        /**
         * Start and end times are opaque strings; nothing here parses them or checks that start
         * comes before end.
         */
        private String startTime;
        private String endTime;
        private String typeName;
        private String description;
        private String servicePrice;
        private String electricPrice;
        /**
         * typeId and typeName are set separately, and nothing keeps them consistent with each
         * other.
         */
        private int typeId;
        private String totalPrice;
        private String moneyStr;


        public int getId() {
            return id;
        }

        public CurrentPriceBean setId(int id) {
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

        public int getTypeId() {
            return typeId;
        }

        public CurrentPriceBean setTypeId(int typeId) {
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
         * Void setters here end a chain, as in the outer class.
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
