/*
 * Binds a BasePresenter to ILoginAndRegisterActivity and adds no requests, state or methods.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.ILoginAndRegisterActivity;

public class LoginAndRegisterPresenter extends BasePresenter<ILoginAndRegisterActivity> {
}
