/*
 * Describes one message as read-only title, content and time text, plus an int read flag.
 */
package com.car.chargingpile.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MsgBean implements Serializable {
    private String title;
    private String content;
    private String createTime;
    /**
     * Test against 0 for unread; no other value is singled out.
     */
    private int toView;// 0 未读

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getToView() {
        return toView;
    }
}
