/*
 * View contract with a callback receiving a getCaptchaResp, followed by three no-argument
 * callbacks.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.getCaptchaResp;

public interface IForgetPasswordActivity extends BaseView {


    void getCaptchaResult(getCaptchaResp captchaResult);

    void getSmsCode();

    void verificationCode();

    void forgetPassword();
}
