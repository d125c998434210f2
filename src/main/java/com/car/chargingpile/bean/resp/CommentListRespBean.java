/*
 * Holds a page of reviews with counts of all, good, medium and bad reviews, plus the individual
 * reviews as ListBean entries.
 */
package com.car.chargingpile.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListRespBean implements Serializable {
    private int countComment;// 全部
    private int hComment;// 好评
    private int zComment;// 中评
    private int cComment;// 差评
    private List<ListBean> list;

    public int getCountComment() {
        return countComment;
    }

    /**
     * The getter names keep a lowercase letter after get, matching the field names hComment,
     * zComment and cComment.
     */
    public int gethComment() {
        return hComment;
    }

    public int getzComment() {
        return zComment;
    }

    public int getcComment() {
        return cComment;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One review: reviewer avatar and nickname, star rating as text, time, body and a list of
     * image URLs, which is null if never filled.
     */
    public static class ListBean implements Serializable {
        private String userImgUrl;
        private String nickName;
        private String star;// 星级文本，如 "4.5"
        private String createTime;
        private String content;
        private List<String> imgUrls;

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStar() {
            return star;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }
    }
}
