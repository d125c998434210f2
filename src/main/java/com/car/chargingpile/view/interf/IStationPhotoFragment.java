/*
 * View callback that receives the list of station photo beans in one call.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.StationPhotoRespBean;

import java.util.List;

public interface IStationPhotoFragment extends BaseView {
    void getStationPhotoResult(List<StationPhotoRespBean> list);
}
