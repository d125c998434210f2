/*
 * Fetches a station's details together with the current location and hands the view the response
 * data re-serialised as a JSON string. getFacilitList extracts the station's facilities from such
 * a string. Saving a station as a favourite is a separate request that shows a progress dialog
 * while it runs. Both kinds of result reach the view only while it is attached, and a null string
 * signals a failed detail load.
 */
package com.car.chargingpile.presenter;

import android.util.Log;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.CollectionStationReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.FacilitItemResp;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.StringUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.map.gaode.GaodeLocationManager;
import com.car.chargingpile.view.interf.IStationInfotActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 电站详细
 */
public class IStationInfoPresenter extends BasePresenter<IStationInfotActivity> {

    /**
     * 获取电站信息
     */
    public void getStationInfo(int id, String ud) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as text along with ud and the coordinates, all as form values in one map.
        map.put("id", String.valueOf(id));
        map.put("ud", ud);
        map.put("longitude", String.valueOf(GaodeLocationManager.getInstance().getLongitude()));
        map.put("latitude", String.valueOf(GaodeLocationManager.getInstance().getLatitude()));
        // The response type carries no data type, so the data is turned back into JSON with Gson
        // to give the view a string. getFacilitList accepts that same kind of string.
        Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class).getStationInfo("station/station_info", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                if (isAttach()) {
                    String jsonString = new Gson().toJson(resp.getData());
                    Log.d("dadada", " = " + jsonString);
                    getView().getStationInfoResult(jsonString);
                }

            }

            @Override
            public void onFailure(String code, String message) {
                if (isAttach()) {
                    getView().getStationInfoResult(null);
                }
            }
        });
    }


    /**
     * 获取设施列表
     *
     * @param jsonString
     * @return
     */
    public List<FacilitItemResp> getFacilitList(String jsonString) {
        // Reads the object under the facilities key and turns each of its values into a
        // FacilitItemResp. If facilities is missing or is not an object, an empty list is
        // returned.
        List<FacilitItemResp> list = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jsonObject1 = jsonObject.optJSONObject("facilities");
            if (jsonObject1 != null) {
                Map<String, Object> map = StringUtils.getMapForJson(jsonObject1);
                if (map != null) {
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        // The text form of each value is parsed into a Gson JsonObject and then
                        // into the bean.
                        JsonObject element = gson.fromJson(entry.getValue().toString(), JsonObject.class);
                        FacilitItemResp facilitItemResp = gson.fromJson(element.toString(), FacilitItemResp.class);
                        list.add(facilitItemResp);
                    }

                }
            }


        } catch (JSONException e) {
            // Only JSONException is caught, for example when the input is not valid JSON. Whatever
            // was added before the exception is still returned, so the result is empty when the
            // outer parse fails.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 收藏电站
     *
     * @param stationId
     */
    public void collectionStation(int stationId) {
        // Created here and dismissed in both callbacks before the attachment check, so the dialog
        // closes even when the view has gone.
        ProgressDialogManage.getInstance().createDialog();
        CollectionStationReq reap = new CollectionStationReq();
        // The request body carries only the station id.
        reap.setStationId(stationId);
        Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class).collectionStation("users/collection_station", reap);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                ProgressDialogManage.getInstance().disMiss();
                if (isAttach()) {
                    getView().getCollectionStationResult(true);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ProgressDialogManage.getInstance().disMiss();
                if (isAttach()) {
                    getView().getCollectionStationResult(false);
                }
            }
        });

    }
}
