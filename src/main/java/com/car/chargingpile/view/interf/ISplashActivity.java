/*
 * View callback that receives one app update response bean.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.AppUpdateRespBean;

public interface ISplashActivity extends BaseView {
    void checkAppUpdate(AppUpdateRespBean appUpdateRespBean);
}
