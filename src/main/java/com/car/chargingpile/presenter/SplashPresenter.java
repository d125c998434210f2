/*
 * Asks the server for the latest app version at startup and passes the returned update data to the
 * splash view through checkAppUpdate. The request runs on the io scheduler and delivers on the
 * main thread, and a failure is dropped silently.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.AppUpdateRespBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ISplashActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<ISplashActivity> {

    public void checkAppIsNews() {
        // The fixed argument 1 is passed to appUpdate unchanged on every check, alongside the
        // version path.
        RetrofitHelper
                .getInstance()
                .getService(ApiService.class)
                .appUpdate("version/get_last_verion", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AppUpdateRespBean>>() {

                    @Override
                    public void onSuccess(BaseResp<AppUpdateRespBean> result) {
                        getView().checkAppUpdate(result.getData());
                    }

                    // When the request fails, checkAppUpdate is not called at all, so the view
                    // gets no signal either way.
                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
