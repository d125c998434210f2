/*
 * Holds one help category as a string id and a name.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 帮助分类
 */
public class HelpTypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
