/*
 * Binds an IOrderFragment view to BasePresenter with no requests or state.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IOrderFragment;

public class OrderFragmentPresenter extends BasePresenter<IOrderFragment>{

    public OrderFragmentPresenter() {
    }
}
