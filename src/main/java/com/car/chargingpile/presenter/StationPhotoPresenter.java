/*
 * Presenter bound to the station-photo activity view; it adds nothing beyond its base class.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IStationPhotoActivity;

public class StationPhotoPresenter extends BasePresenter<IStationPhotoActivity> {
}
