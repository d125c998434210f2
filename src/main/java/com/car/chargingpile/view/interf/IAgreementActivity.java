/*
 * View contract extending BaseView that receives a title and a content string together.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IAgreementActivity extends BaseView {
    void getContent(String title,String content);
}
