/*
 * View contract exposing getSmsCode and login, both without arguments or results.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IRegisterFragment extends BaseView{
    void getSmsCode();

    void login();
}
