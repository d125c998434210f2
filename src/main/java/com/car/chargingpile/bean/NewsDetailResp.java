/*
 * Carries an article title and body; the body is markup, so render it as HTML rather than plain
 * text.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 文章详情
 */
public class NewsDetailResp implements Serializable {
    private String title;
    private String content;// html

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
