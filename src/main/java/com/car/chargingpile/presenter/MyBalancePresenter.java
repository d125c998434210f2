/*
 * Empty presenter bound to IMyBalanceActivity; it adds nothing to BasePresenter.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IMyBalanceActivity;

public class MyBalancePresenter extends BasePresenter<IMyBalanceActivity> {

}
