/*
 * Carries one order that can still be invoiced; id, title, time and money have getters only, while
 * select is the single mutable field, changed locally through setSelect.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 待开票订单
 */
public class ApplyInvoiceBean implements Serializable {
    private int id;// 订单ID
    private String title;// 标题
    private String createTime;// 时间
    private String money;// 金额
    private boolean select;// 本地勾选状态，不来自接口

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
