/*
 * View contract extending BaseView with one callback that receives a status string.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IHandInputTerminalNoActivity extends BaseView {
    void getDevicesInfoResult(String status);
}
