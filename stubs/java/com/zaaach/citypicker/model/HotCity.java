// Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: only what this app calls.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
