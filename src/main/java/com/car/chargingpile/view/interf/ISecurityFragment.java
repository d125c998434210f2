/*
 * View callback that receives a list of articles with a page size and a change flag, like the news
 * list.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.ArticleResp;

import java.util.List;

public interface ISecurityFragment extends BaseView {
    void getArticleListResult(List<ArticleResp> list, int pageSize, boolean ischange);
}
