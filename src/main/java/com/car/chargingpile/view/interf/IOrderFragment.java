/*
 * Empty view interface that adds no methods to BaseView.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IOrderFragment extends BaseView {

}
