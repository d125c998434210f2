/*
 * View contract extending BaseView with one no-argument success callback.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IBindAlipayActivity extends BaseView {
    void bindInfoSuccess();
}
