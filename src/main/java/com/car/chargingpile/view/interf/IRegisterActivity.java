/*
 * View contract with one callback that carries a captcha response, plus two actions without
 * arguments, getSmsCode and login.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.getCaptchaResp;

/**
 * 注册 登录 页面
 */
public interface IRegisterActivity extends BaseView{
    void getCaptchaResult(getCaptchaResp resp);

    void getSmsCode();

    void login();
}
