/*
 * View contract receiving a URL string with a boolean, plus a no-argument callback.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IEditCommentActivity extends BaseView {


    void getImagesUrl(String url, boolean b);


    void addComment();
}
