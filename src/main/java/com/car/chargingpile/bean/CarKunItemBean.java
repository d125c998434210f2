/*
 * Describes one row of a flat car-model list in which header rows and model rows share one class;
 * getItemType returns the same type field, so a multi-type list adapter picks each row's layout
 * from it.
 */
package com.car.chargingpile.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * 车款列表的一行；getItemType 返回 type。
 */
public class CarKunItemBean implements Serializable, MultiItemEntity {
    private String ids;
    private String title;
    private int type;// 1 标题行，2 车款行

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the same field as getType, so the layout choice and the row kind can never disagree.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
