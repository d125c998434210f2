/*
 * Paging request for articles in one category, with chainable setters; each int field is 0 until
 * set.
 */
package com.car.chargingpile.bean.req;

public class ArticleListReq {
    public int getCate_id() {
        return cate_id;
    }

    public ArticleListReq setCate_id(int cate_id) {
        this.cate_id = cate_id;
        return this;
    }

    /**
     * Named cate_id; a serializer that reads field names would send that name as the key.
     */
    private  int cate_id;

    public int getPageIndex() {
        return pageIndex;
    }

    public ArticleListReq setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ArticleListReq setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    private int pageIndex;
    private int pageSize;
}
