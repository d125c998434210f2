/*
 * Handles a scanned charging pile. It looks up the device's details by id and/or device number and
 * hands the view the data as a JSON string. It also binds the device to the user. On failure,
 * while the view is attached, the server's message is shown as a toast and the view is notified.
 */
package com.car.chargingpile.presenter;

import android.text.TextUtils;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.BingDeviceBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ICaptureActivityv;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ICaptureActivityPresenter extends BasePresenter<ICaptureActivityv> {

    public void getdeviceInfo(int id,String deviceNo) {
        Map<String, String> map = new HashMap<>();
        // An id of 0 means no id. Only a non-zero id and a non-empty number are added to the
        // query, so either one, both or neither may be sent.
        if(id!=0){
            map.put("id", String.valueOf(id));
        }
        if(!TextUtils.isEmpty(deviceNo)){
            map.put("deviceNo", deviceNo);
        }
        Observable<BaseResp> baseRespObservable = RetrofitHelper.getInstance().getService(ApiService.class).getDevicesInfo("station/device_info",map);
        RetrofitHelper.getInstance().doRequest(baseRespObservable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                if(isAttach()){
                    Gson gson=new Gson();
                    // The data is re-serialized with Gson, so the view parses the JSON string
                    // itself.
                    String stationInfoStr=gson.toJson(baseResp.getData());
                    getView().getDevicesInfoResult(stationInfoStr);
                }

            }
            @Override
            public void onFailure(String code, String msg) {
                if(isAttach()){
                    ToastUtils.showMessage(msg);
                    // Null tells the view that the lookup failed.
                    getView().getDevicesInfoResult(null);
                }
            }
        });
    }
    /**
     * Binds the scanned pile to the user by its number (the id is not sent). On success it only
     * signals the view; the response body is not read.
     */
    public void binddevice(int id,String deviceNo){
        // The request body carries only the device number.
        BingDeviceBean reqBean = new BingDeviceBean();
        reqBean.setDeviceNo(deviceNo);
        Observable<BaseResp> baseRespObservable = RetrofitHelper.getInstance().getService(ApiService.class).bingDevice("user_devices/bindUserDevice",reqBean);
        RetrofitHelper.getInstance().doRequest(baseRespObservable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                if(isAttach()){
                    getView().bindDeviceOk();
                }

            }
            @Override
            public void onFailure(String code, String msg) {
                if(isAttach()){
                    ToastUtils.showMessage(msg);
                    getView().bindDeviceFailed();
                }
            }
        });
    }

}
