/*
 * Holds an id, a name and an icon address as Strings, and every setter returns this, so all three
 * can be set in one chained expression. The id is text, not a number.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

public class FacilitItemResp implements Serializable {

    private String id;
    private String name;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public FacilitItemResp setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public FacilitItemResp setName(String name) {
        this.name = name;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public FacilitItemResp setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }
}
