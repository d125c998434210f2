/*
 * View contract extending BaseView with one callback that receives a content string.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IAboutActivity extends BaseView {


    void getContent(String res);
}
