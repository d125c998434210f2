/*
 * Backs the withdrawal screen with three independent server calls: refreshing the cached user
 * record, requesting a withdrawal, and reading the withdrawable balance. getUserInfo subscribes
 * directly and writes its result into CgUserManager instead of calling the view. The other two go
 * through RetrofitHelper.doRequest, report to the view on success, and show the server message as
 * a toast on failure. The methods do not call one another.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.WithdrawalReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.GetWithdrawalInfoResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.IWithdrawalView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawalPresenter extends BasePresenter<IWithdrawalView> {


    public void getUserInfo(){
        RetrofitHelper
                .getInstance()
                .getService(ApiService.class)
                .getUserInfo("users/getUserInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<User>>() {
                    @Override
                    public void onSuccess(BaseResp<User> result) {
                        // The fresh user record replaces the one held by CgUserManager. The view
                        // is not notified, and a failed request leaves the held user unchanged.
                        CgUserManager.getInstance().upDataUser(result.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    public void withDrawal(){
        WithdrawalReq reqBean=new WithdrawalReq();
        // Only the response code and message matter here, so the raw BaseResp type is used.
        Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class).getWithdrawal("users/withdrawal", reqBean);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
                // withdrawalResult carries no data: the view is only told that the request
                // succeeded, and only if the view is still attached.
                if (getView()!=null){
                    getView().withdrawalResult();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
            }
        });
    }


    public void getWithdrawalInfo(){
        Observable<BaseResp<GetWithdrawalInfoResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getWithdrawalInfo("users/getWithdrawalInfo");
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<GetWithdrawalInfoResp>>() {
            @Override
            public void onSuccess(BaseResp<GetWithdrawalInfoResp> result) {
                try {
                    // The view is called only when it is still attached and the response carries a
                    // data payload. If any of the three checks fails, nothing happens.
                    if (getView()!=null&&result!=null&&result.getData()!=null){
                        getView().getUserBalance(result.getData());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
            }
        });
    }
}
