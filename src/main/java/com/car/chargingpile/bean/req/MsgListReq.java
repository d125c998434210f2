/*
 * Paging request for messages in one category, with chainable setters; ints are 0 until set.
 */
package com.car.chargingpile.bean.req;

public class MsgListReq {

    private int cate_id;

    public int getCate_id() {
        return cate_id;
    }

    public MsgListReq setCate_id(int cate_id) {
        this.cate_id = cate_id;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public MsgListReq setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public MsgListReq setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    private int pageIndex;
    private int pageSize;

    /**
     * These codes are strings while cate_id is an int, so a caller must parse one, for example
     * Integer.parseInt(TYPE_SYSTEM), before passing it to setCate_id.
     */
    public static String TYPE_SYSTEM="1";
    public static String TYPE_RECHANGE="2";
}
