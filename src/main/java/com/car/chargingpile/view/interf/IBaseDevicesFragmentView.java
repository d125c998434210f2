/*
 * View contract extending BaseView with a single callback that receives a list of DevicesResp.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.DevicesResp;

import java.util.List;

public interface IBaseDevicesFragmentView extends BaseView {
    void getDevicesListResult(List<DevicesResp> list);
}
