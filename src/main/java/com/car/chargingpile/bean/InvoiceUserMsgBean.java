/*
 * Holds previously used invoice headers in two lists: enterprise entries with tax and bank
 * details, and personal entries with only a title and email. Neither list is initialized, so
 * either stays null unless the reply fills it.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 历史开票信息：company 企业抬头，user 个人抬头
 */
public class InvoiceUserMsgBean implements Serializable {
    private List<Comany> company;
    private List<Person> user;

    public List<Comany> getCompany() {
        return company;
    }

    public List<Person> getUser() {
        return user;
    }

    /**
     * One enterprise header; its seven fields match the company fields of ApplyInvoiceReq by name.
     */
    public static class Comany implements Serializable {
        private String companyName;
        private String email;
        private String companyAddress;
        private String companyTel;
        private String companyTax;
        private String bankCard;
        private String bankName;

        public String getCompanyName() {
            return companyName;
        }

        public String getEmail() {
            return email;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public String getCompanyTax() {
            return companyTax;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankName() {
            return bankName;
        }
    }

    /**
     * One personal header, title and email only.
     */
    public static class Person implements Serializable {
        private String title;
        private String email;

        public String getTitle() {
            return title;
        }

        public String getEmail() {
            return email;
        }
    }
}
