/*
 * Marks a row in the pile list only by type, which getItemType returns so a multi-type adapter can
 * choose between an existing-pile row and the add row.
 */
package com.car.chargingpile.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * 随车桩列表的一行；getItemType 返回 type。
 */
public class MyCplieBean implements Serializable, MultiItemEntity {
    private int type;// 1 已有桩，2 添加

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
