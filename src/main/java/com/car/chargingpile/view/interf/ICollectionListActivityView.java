/*
 * View contract extending BaseView with one callback that receives a list of StationHomeReap.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.StationHomeReap;

import java.util.List;

public interface ICollectionListActivityView extends BaseView {
    void getCollectListResult(List<StationHomeReap> list);
}
