/*
 * View contract extending BaseView with one callback that receives a list of ArticleResp.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.ArticleResp;

import java.util.List;

public interface IBaseAdFragmentView extends BaseView {
    void getAdResult(List<ArticleResp> lstAd);
}
