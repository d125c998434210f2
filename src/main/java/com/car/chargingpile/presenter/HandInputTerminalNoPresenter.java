/*
 * Looks up a charging device's details by numeric id, by device number, or by both. The result
 * reaches the IHandInputTerminalNoActivity view as a JSON string. The single method fills a query
 * map, calls station/device_info through RetrofitHelper, and touches the view only while it is
 * attached.
 */
package com.car.chargingpile.presenter;

import android.text.TextUtils;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IHandInputTerminalNoActivity;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HandInputTerminalNoPresenter extends BasePresenter<IHandInputTerminalNoActivity> {

    /**
     * 设备详情
     *
     * @param id     设备ID
     * @param number 设备编号
     */
    public void getdeviceInfo(int id, String number) {
        // An id of 0 or a null or empty number is left out of the map. For example,
        // getdeviceInfo(0, "A12") sends only deviceNo, and with neither value given the map goes
        // out empty.
        Map<String, String> map = new HashMap<>();
        if (id != 0) {
            map.put("id", String.valueOf(id));
        }
        if (!TextUtils.isEmpty(number)) {
            map.put("deviceNo", number);
        }

        Observable<BaseResp> call = RetrofitHelper.getInstance()
                .getService(ApiService.class).getDevicesInfo("station/device_info", map);
        RetrofitHelper.getInstance().doRequest(call, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                if (isAttach()) {
                    // The untyped data field is re-serialised with Gson, so the view receives JSON
                    // text instead of an object.
                    Gson gson = new Gson();
                    String s = gson.toJson(baseResp.getData());
                    getView().getDevicesInfoResult(s);
                }

            }

            @Override
            public void onFailure(String code, String error) {
                // Errors are shown only while a view is attached, so a late failure after the
                // screen closes stays silent.
                if (isAttach()) {
                    ToastUtils.showMessage(error);
                }
            }
        });
    }
}
