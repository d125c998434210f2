/*
 * View callback that receives one pay detail response bean and nothing else.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.PayDetailRespBean;

public interface IPayDetailActivity extends BaseView {
    public void getPayDetail(PayDetailRespBean payDetailRespBean);
}
