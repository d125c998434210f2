/*
 * Wraps one car-brand entry and a title for a multi-type list, where the stored type decides which
 * row layout the adapter picks; setters return this so they can be chained.
 */
package com.car.chargingpile.bean;

import com.car.chargingpile.bean.resp.CarBrandResp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The list adapter reads getItemType to choose the view for each row.
 */
public class CarBrandAdapterBean implements MultiItemEntity {
    private CarBrandResp.AllBrandBean.CharsBean charsBean;
    private String title;

    public CarBrandResp.AllBrandBean.CharsBean getCharsBean() {
        return charsBean;
    }

    public CarBrandAdapterBean setCharsBean(CarBrandResp.AllBrandBean.CharsBean charsBean) {
        this.charsBean = charsBean;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CarBrandAdapterBean setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getItemType() {
        // Gives back the type field, which is 0 until setType is called.
        return getType();
    }

    private int type;

    public int getType() {
        return type;
    }

    public CarBrandAdapterBean setType(int type) {
        this.type = type;
        return this;
    }
}
