/*
 * View callback that receives one news detail response, on top of the shared BaseView contract.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.NewsDetailResp;

public interface INewsDetailActivity extends BaseView {
    void getNewsDetailInfo(NewsDetailResp resp);

}
