package com.car.chargingpile.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车系列表：big_name 为标题，lists 为各车系。
 */
public class CarSonBean implements Serializable {
    private String big_name;
    private List<Items> lists = new ArrayList<>();

    public String getBig_name() {
        return big_name;
    }

    public List<Items> getLists() {
        return lists;
    }

    public static class Items implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
