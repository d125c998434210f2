/*
 * Binds a BasePresenter to IntroducingActivityView without adding requests or state.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IntroducingActivityView;

public class IntroducingActivityPresenter extends BasePresenter<IntroducingActivityView> {


}
