/*
 * Declares no methods of its own; it only extends BaseView.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface ILoginAndRegisterActivity extends BaseView {
}
