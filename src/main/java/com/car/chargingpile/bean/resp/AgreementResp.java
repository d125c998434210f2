/*
 * Holds an agreement document's title and content, both read-only strings.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 协议
 */
public class AgreementResp implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
