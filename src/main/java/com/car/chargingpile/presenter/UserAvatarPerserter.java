/*
 * Requests the list of avatar image strings and passes it to the avatar view. Delivery is skipped
 * if the view is gone by the time the response arrives on the main thread. Failures show the
 * server message as a toast.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IUserAvatarActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserAvatarPerserter extends BasePresenter<IUserAvatarActivity> {

    public void getUserAvatar(){
        RetrofitHelper
                .getInstance()
                .getService(ApiService.class)
                .getUserAvatar("/api/index/getUserAvatar")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<String>>>() {

                    @Override
                    public void onSuccess(BaseResp<List<String>> result) {
                        // getView() is checked because the response can arrive after the activity
                        // has detached from the presenter.
                        if (getView()!=null){
                            getView().getUserAvatarResult(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The failure message comes from the callback as it is and is shown to the
                        // user directly.
                        ToastUtils.showMessage(msg);
                    }
                });
    }
}
