package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * The envelope of every reply: code "200" is success and "203" means the login has expired (see
 * ApiSubscriberCallBack); msg is the server's message and data the payload. Paged lists also carry
 * total and currentpage, which read 0 when the reply has none.
 */
public class BaseResp<T> implements Serializable {
    private String code;
    private String msg;
    private T data;
    /**
     * Record count from the server. Some presenters overwrite it with a page count via setTotal.
     */
    private int total;
    private int currentpage;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrentpage() {
        return currentpage;
    }
}
