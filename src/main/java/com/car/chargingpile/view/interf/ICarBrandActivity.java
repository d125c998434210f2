/*
 * View contract extending BaseView with one callback that receives a success flag.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface ICarBrandActivity extends BaseView {


    void getCarListFinish(boolean isSuccess);
}
