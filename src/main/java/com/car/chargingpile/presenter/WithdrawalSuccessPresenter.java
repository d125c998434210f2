/*
 * Presenter for the withdrawal-success view; it declares nothing beyond what its base class
 * provides.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IWithdrawalSuccessView;

public class WithdrawalSuccessPresenter extends BasePresenter<IWithdrawalSuccessView> {
}
