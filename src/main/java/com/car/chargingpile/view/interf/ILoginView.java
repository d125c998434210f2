/*
 * View contract with a no-argument callback and three that receive ids, with BindPhone also taking
 * an int.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface ILoginView extends BaseView {
    void login();

    void Alilogin(String userId);

    void BindPhone(String userId, String openId, int bizSign);

    void AliloginOpenId(String openId);

}
