/*
 * View callback that receives a page of articles together with a page size and a change flag.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.ArticleResp;

import java.util.List;

public interface INewsFragment extends BaseView {
    void getArticleListResult(List<ArticleResp> list, int pageSize, boolean ischange);
}
