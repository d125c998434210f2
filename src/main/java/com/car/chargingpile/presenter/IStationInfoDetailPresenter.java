package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IStationInfoDetailFragment;

/**
 * @desc 电站详细View
 */
public class IStationInfoDetailPresenter extends BasePresenter<IStationInfoDetailFragment> {

}
