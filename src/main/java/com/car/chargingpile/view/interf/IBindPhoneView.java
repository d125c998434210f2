/*
 * View contract with a callback receiving a getCaptchaResp and two no-argument callbacks.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.getCaptchaResp;

public interface IBindPhoneView extends BaseView {
    void getCaptchaResult(getCaptchaResp captchaResult);

    void login();

    void getSmsCode();
}
