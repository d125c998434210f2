/*
 * Holds one help entry as a title and content text pair.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * 帮助内容
 */
public class HelpListBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
