/*
 * Request body for an invoice application, filled field by field through setters. Its company
 * fields match InvoiceUserMsgBean.Comany by name, and title with email matches its Person entry. A
 * stored header can therefore be copied across field by field, with type telling enterprise from
 * personal.
 */
package com.car.chargingpile.bean.req;

/**
 * 申请开票
 */
public class ApplyInvoiceReq {
    private String type;// "1" 企业 "0" 个人
    private String companyName;
    private String title;
    private String bankCard;
    /**
     * ids is a single String, not a list, so several order ids must be combined into one value
     * before sending.
     */
    private String ids;
    private String bankName;
    private String companyAddress;
    private String email;
    private String companyTel;
    private String companyTax;
    private String idType;

    public void setType(String type) {
        this.type = type;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public void setCompanyTax(String companyTax) {
        this.companyTax = companyTax;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
