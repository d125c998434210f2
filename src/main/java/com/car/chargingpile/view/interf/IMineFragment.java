/*
 * View contract that receives a User, a boolean for the car list, and a list of AppCateResp.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.car.chargingpile.utils.room.User;

import java.util.List;

public interface IMineFragment extends BaseView {
    void updateInfo(User bean);

    void updateCarList(boolean isOK);

    void getAppCateListResult(List<AppCateResp> list);
}
