/*
 * View contract with no-argument success and failure callbacks and one that receives a status
 * string.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface ICaptureActivityv extends BaseView {


    void bindDeviceOk();

    void bindDeviceFailed();

    void getDevicesInfoResult(String status);
    
}
