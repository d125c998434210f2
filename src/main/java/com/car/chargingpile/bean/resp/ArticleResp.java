/*
 * Serializable article record: ids and counts as ints, the rest as strings, exactly as delivered,
 * with chainable setters. Nothing here parses dates or derives one field from another.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;

/**
 * id	number
 * title	string		标题
 * content	string		文章内容
 * source	string		文章来源
 * createTime	string		发表时间
 * imgUrl	string		文章封面
 * viewCount	number		浏览量
 * timeDiff	String		时间差
 * city	string		文章发表城市
 */
public class ArticleResp implements Serializable {

    /**
     * An int, so 0 is the value when no id was delivered.
     */
    private int id;
    private String title;
    private String content;
    private String source;
    private String createTime;
    private String imgUrl;
    /**
     * An int, so a count above Integer.MAX_VALUE (2147483647) cannot be held.
     */
    private int viewCount;

    public int getId() {
        return id;
    }

    public ArticleResp setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ArticleResp setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ArticleResp setContent(String content) {
        this.content = content;
        return this;
    }

    public String getSource() {
        return source;
    }

    public ArticleResp setSource(String source) {
        this.source = source;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ArticleResp setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ArticleResp setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public int getViewCount() {
        return viewCount;
    }

    public ArticleResp setViewCount(int viewCount) {
        this.viewCount = viewCount;
        return this;
    }

    /**
     * Returned as stored; it is not worked out from createTime in this class.
     */
    public String getTimeDiff() {
        return timeDiff;
    }

    public ArticleResp setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
        return this;
    }

    public String getCity() {
        return city;
    }

    public ArticleResp setCity(String city) {
        this.city = city;
        return this;
    }

    /**
     * Declared after the accessors; where a field is declared does not affect how it serializes.
     */
    private String timeDiff;
    private String city;


}
