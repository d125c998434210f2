/*
 * View contract with two callbacks, each receiving a success flag.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IEditCarActivity extends BaseView {


    void onDeleteSuccess(boolean isSuccess);

    void onSuccess(boolean isSuccess);
}
