package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.IAgreementActivity;

/**
 * Presenter for the about screen, driving the agreement view interface.
 */
public class AboutPresenter  extends BasePresenter<IAgreementActivity> {
    public void getAboutDetail(String  articleId){
    }

}
