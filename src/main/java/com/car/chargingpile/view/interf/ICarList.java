/*
 * View contract extending BaseView with one callback that receives a boolean result.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface ICarList extends BaseView {


    void updateCarList(boolean result);
}
