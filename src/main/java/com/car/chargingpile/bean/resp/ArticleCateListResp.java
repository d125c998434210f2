/*
 * Describes one article category as an int id and a name.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 文章分类
 */
public class ArticleCateListResp implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
