/*
 * View callback that reports success with a single message string.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IUserInfoActivity extends BaseView{
    void onSuccess(String message);
}
