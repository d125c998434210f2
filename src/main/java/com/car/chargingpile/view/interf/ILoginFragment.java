/*
 * View contract extending BaseView with one no-argument callback.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface ILoginFragment extends BaseView {
    void login();
}
