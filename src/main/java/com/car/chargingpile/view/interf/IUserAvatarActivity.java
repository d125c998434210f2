/*
 * View callback that receives a list of avatar entries as strings.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

import java.util.List;

public interface IUserAvatarActivity extends BaseView {
    void getUserAvatarResult(List<String> list);
}
