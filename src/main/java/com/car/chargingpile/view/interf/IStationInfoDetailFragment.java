/*
 * Empty view interface; it declares no methods beyond BaseView.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IStationInfoDetailFragment extends BaseView {
}
