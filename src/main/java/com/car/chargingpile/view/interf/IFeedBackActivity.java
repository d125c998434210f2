/*
 * View contract with a no-argument success callback and one that receives a URL string.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IFeedBackActivity extends BaseView {


    void onSuccess();

    void imageUpSucc(String url);
}
