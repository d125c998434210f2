/*
 * Binds a BasePresenter to IMoreAdActivityView without adding requests or state.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IMoreAdActivityView;

public class IIMoreAdActivityPresenter extends BasePresenter<IMoreAdActivityView> {
}
