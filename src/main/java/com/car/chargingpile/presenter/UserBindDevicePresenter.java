/*
 * Manages the devices bound to the current user: listing them, binding one directly, and binding
 * one through an inviter's phone number. Listing checks connectivity first and subscribes with
 * explicit io and main-thread schedulers. The two bind calls hand their observables to
 * RetrofitHelper.doRequest instead. Both bind kinds report to the same view callbacks, onSuccess
 * and onFailed, carrying the server's code and message, and isAttach guards those calls.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.BingDeviceBean;
import com.car.chargingpile.bean.req.BingDeviceInventBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.UserBindListRespBean;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IUserBindDevice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserBindDevicePresenter extends BasePresenter<IUserBindDevice> {

    public void getUserBindDeviceList() {

        // With no connection, no request is made and a network-error toast is shown. The view
        // receives no callback in that case.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        RetrofitHelper
                .getInstance()
                .getService(ApiService.class)
                .getUserBindDeiveList("user_devices/findUserDeviceList")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<UserBindListRespBean>>>() {


                    @Override
                    public void onSuccess(BaseResp<List<UserBindListRespBean>> result) {
                        // The list goes to the view exactly as the server returned it, with no
                        // filtering or sorting.
                        List<UserBindListRespBean> list = result.getData();
                        getView().getBindDeviceListResult(list);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // isAttach prevents calling a view that detached while the request was in
                        // flight.
                        if (isAttach()) {
                            getView().onFailed(code, msg);
                        }
                    }
                });
    }


    /**
     * Follows the same flow as bindDevice, but also sends the inviter's phone number and posts to
     * the invitation endpoint.
     */
    public void bindDeviceInvent(String deviceNo, String deviceName, String phoneNumber) {
        BingDeviceInventBean reqBean = new BingDeviceInventBean();
        reqBean.setDeviceNo(deviceNo);
        reqBean.setDeviceName(deviceName);
        reqBean.setInviterPhone(phoneNumber);
        // The raw BaseResp type is used because only the response code and message are read, never
        // a payload.
        Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class).bingDeviceInvent("user_devices/inviterUserDevice", reqBean);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
                // A null result is skipped. Any exception thrown while notifying the view is
                // caught and printed so it does not propagate out of onSuccess.
                try {
                    if (result != null) {
                        if (isAttach()) {
                            getView().onSuccess(result.getCode(), result.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isAttach()) {
                    getView().onFailed(code, msg);
                }
            }
        });
    }

    /**
     * Binds a device by number and name with no inviter. Results reach the view through the same
     * onSuccess and onFailed methods that bindDeviceInvent uses.
     */
    public void bindDevice(String deviceNo, String deviceName) {
        BingDeviceBean reqBean=new BingDeviceBean();
        reqBean.setDeviceNo(deviceNo);
        reqBean.setDeviceName(deviceName);
        Observable<BaseResp> observable=RetrofitHelper.getInstance().getService(ApiService.class).bingDevice("user_devices/bindUserDevice",reqBean);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
                // Same guard as the invite flow: a null result, a detached view, or an exception
                // from the view's handler all end without further effect.
                try {
                    if (result!=null){
                        if (isAttach()) {
                            getView().onSuccess(result.getCode(),result.getMsg());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isAttach()) {
                    getView().onFailed(code, msg);
                }
            }
        });
    }
}
