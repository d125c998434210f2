package com.car.chargingpile.presenter;

/**
 * Presenter for the about screen, driving the agreement view interface.
 */
public class AboutPresenter  extends AgreementPresenter {
    /** The about text is the agreement article with this key (e.g. "about_us"). */
    public void getAboutDetail(String  articleId){
        getAgreementDetail(articleId);
    }

}
