/*
 * Empty presenter bound to IMyChargingPileFragment; it adds nothing to BasePresenter.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IMyChargingPileFragment;

public class MyChargingPilePresenter extends BasePresenter<IMyChargingPileFragment> {
}
