/*
 * Event payload that pairs a tag with one optional value, a string, an int or any object. Which
 * value is filled depends on the constructor used, and the others keep their defaults (null or 0).
 */
package com.car.chargingpile.bean;

/**
 * eventbus专用bean
 */
public class EventBusBean {
    private String tag;
    private String msgStr;
    private int msgInt;
    private Object msgObj;

    /**
     * Tag only; msgStr and msgObj stay null and msgInt stays 0.
     */
    public EventBusBean(String tag) {
        this.tag = tag;
    }

    public EventBusBean(String tag, String msgStr) {
        this.tag = tag;
        this.msgStr = msgStr;
    }

    public EventBusBean(String tag, int msgInt) {
        this.tag = tag;
        this.msgInt = msgInt;
    }

    /**
     * Java's overload rules pick this for a boxed Integer, because that needs no unboxing, so
     * getMsgInt would then return 0.
     */
    public EventBusBean(String tag, Object msgObj) {
        this.tag = tag;
        this.msgObj = msgObj;
    }

    public String getTag() {
        return tag;
    }

    public String getMsgStr() {
        return msgStr;
    }

    public int getMsgInt() {
        return msgInt;
    }

    public Object getMsgObj() {
        return msgObj;
    }
}
