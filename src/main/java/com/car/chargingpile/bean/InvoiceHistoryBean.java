/*
 * Describes one entry of the invoice history list; every field is a string with only a getter, so
 * an instance is read-only once filled.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 开票记录
 */
public class InvoiceHistoryBean implements Serializable {
    private String invoiceNo;// 发票号
    private String createTime;// 申请时间
    /**
     * Compare status with equals, since the codes are strings rather than ints.
     */
    private String status;// "0" 开票中 "1" "2"
    private String taxType;// "1" 企业，其他为个人
    private String companyName;
    private String title;
    private String email;
    /**
     * Kept as text, so parse it before any arithmetic.
     */
    private String amount;// 发票金额

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getAmount() {
        return amount;
    }
}
