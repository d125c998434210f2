/*
 * View callback that receives one news detail response, with the same signature as the news detail
 * view.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.NewsDetailResp;

public interface IOnbardActivity extends BaseView {
    void getNewsDetailInfo(NewsDetailResp resp);
}
