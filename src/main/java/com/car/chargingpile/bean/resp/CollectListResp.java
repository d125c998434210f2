/*
 * Serializable page of saved charging stations: a total count and a list of ListBean rows, each
 * with ids, name, image, prices, rating, district, coupon code, a distance value and coordinates.
 * Setters return this for chaining. total is stored separately and is not derived from the list.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;
import java.util.List;

public class CollectListResp implements Serializable {
    /**
     * Set from outside and not checked against list.size(), so the two can differ, as on a partial
     * page.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public CollectListResp setTotal(int total) {
        this.total = total;
        return this;
    }

    /**
     * Returns null if setList was never called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public CollectListResp setList(List<ListBean> list) {
        this.list = list;
        return this;
    }

    /**
     * imgUrl	string		站点图片
     * electricPrice	string		电费
     * servicePrice	string		服务费
     * totalStar	string		总评价
     * districtName	string		所在城市
     * couponType	number		优惠信息icon， 来源优惠券
     */


    private List<ListBean> list;

    /**
     * Static nested row type; it implements Serializable so the outer list can be serialized with
     * it.
     */
    public static class ListBean implements Serializable{
        /**
         * id and stationId are separate ints; code that opens a station should read stationId,
         * because id can hold another value.
         */
        public int getId() {
            return id;
        }

        public ListBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getStationId() {
            return stationId;
        }

        public ListBean setStationId(int stationId) {
            this.stationId = stationId;
            return this;
        }

        public String getStationName() {
            return stationName;
        }

        public ListBean setStationName(String stationName) {
            this.stationName = stationName;
            return this;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public ListBean setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        /**
         * Prices and rating are strings, so they must be parsed before any sum; for example "1.2"
         * and "0.8" added as strings give "1.20.8".
         */
        public String getElectricPrice() {
            return electricPrice;
        }

        public ListBean setElectricPrice(String electricPrice) {
            this.electricPrice = electricPrice;
            return this;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public ListBean setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
            return this;
        }

        public String getTotalStar() {
            return totalStar;
        }

        public ListBean setTotalStar(String totalStar) {
            this.totalStar = totalStar;
            return this;
        }

        public String getDistrictName() {
            return districtName;
        }

        public ListBean setDistrictName(String districtName) {
            this.districtName = districtName;
            return this;
        }

        /**
         * An int code with no range check; 0 is the default when it is not set.
         */
        public int getCouponType() {
            return couponType;
        }

        public ListBean setCouponType(int couponType) {
            this.couponType = couponType;
            return this;
        }

        /**
         * A double stored as delivered; nothing here computes it from the coordinates.
         */
        public double getJuli() {
            return juli;
        }

        public ListBean setJuli(double juli) {
            this.juli = juli;
            return this;
        }

        /**
         * Longitude and latitude are separate doubles; passing them in the wrong order to a map
         * call swaps the position.
         */
        public double getLongitude() {
            return longitude;
        }

        public ListBean setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public double getLatitude() {
            return latitude;
        }

        public ListBean setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        /**
         * Fields are declared after the accessors; the order does not affect serialization.
         */
        private int id;
        private int stationId;
        private String stationName;
        private String imgUrl;
        private String electricPrice;
        private String servicePrice;
        private String totalStar;
        private String districtName;
        private int couponType;
        /**
         * Defaults to 0.0 when no value was delivered.
         */
        private double juli;
        private double longitude;
        private double latitude;
    }
}
