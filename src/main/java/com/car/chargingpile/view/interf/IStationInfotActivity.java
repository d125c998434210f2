/*
 * View callbacks: station info arrives as a device id string, and a collection request reports
 * back as a success flag.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IStationInfotActivity extends BaseView {
    public void getStationInfoResult(String deviceId);
    public void getCollectionStationResult(boolean isSuccess);
}
