// Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: only what this app calls.
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
