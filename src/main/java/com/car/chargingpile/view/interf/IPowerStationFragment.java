/*
 * View callbacks: one receives a list of StationHomeReap results, and the other reports whether a
 * collection request succeeded.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.StationHomeReap;

import java.util.List;

public interface IPowerStationFragment extends BaseView {
    public void getStationResult(List<StationHomeReap> list);
    public void getCollectionStationResult(boolean isSuccess);
}
