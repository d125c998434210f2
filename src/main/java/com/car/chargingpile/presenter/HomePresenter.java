/*
 * Fetches the signed-in user's profile and the text of an agreement. Both requests run on the IO
 * scheduler, and their results arrive on the Android main thread. getUserInfo hands the User to
 * CgUserManager.upDataUser and never calls the view, so it works whether or not a view is
 * attached. getAgreementDetail only logs the agreement content. Both ignore failures.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.AgreementResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.IHomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<IHomeActivity> {

    public void getUserInfo() {
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getUserInfo("users/getUserInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<User>>() {
                    @Override
                    public void onSuccess(BaseResp<User> baseResp) {
                        // The user from the reply goes straight to the manager, with no check for
                        // missing data here.
                        CgUserManager.getInstance().upDataUser(baseResp.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    public void getAgreementDetail(final String agreementCode) {
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getAgreementDetail("article/com_agreement", agreementCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AgreementResp>>() {
                    @Override
                    public void onSuccess(BaseResp<AgreementResp> baseResp) {
                        // The agreement content is only logged and is not passed to any view.
                        LogUtil.e(baseResp.getData().getContent());


                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
