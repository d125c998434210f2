/*
 * Refreshes the locally held user after a payment. It fetches the user info and passes it to
 * CgUserManager.upDataUser. The view is never called, so the only effect is through that manager.
 * Failures are ignored, which leaves the stored user as it was.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.IPaySucceedActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaySucceedPresenter extends BasePresenter<IPaySucceedActivity>{

    public PaySucceedPresenter() {
    }

    /**
     * 获取用户详情
     */
    public void getUserInfo(){
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getUserInfo("users/getUserInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<User>>() {
                    @Override
                    public void onSuccess(BaseResp<User> resp) {
                        // The response data is handed to the manager as is, null included.
                        CgUserManager.getInstance().upDataUser(resp.getData());
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {

                    }
                });
    }

}
