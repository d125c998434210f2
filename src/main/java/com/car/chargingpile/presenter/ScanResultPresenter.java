/*
 * Backs the screen shown after a device scan. It loads device info and starts charging. It also
 * reads, raises and lowers the device's ground lock, starts and queries a pay_points order, and
 * loads a device activity. Helper methods turn status codes into Chinese display labels. Calls
 * subscribed here directly run on the io scheduler and deliver to the attached IScanResultActivity
 * view on the main thread. Many failures are toasted, and some close the shared progress dialog.
 */
package com.car.chargingpile.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.DeviceLockReq;
import com.car.chargingpile.bean.req.LaunchChargingReqBean;
import com.car.chargingpile.bean.req.WeiXinFenPayReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.DeviceLockOnResp;
import com.car.chargingpile.bean.resp.DeviceLockResp;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.bean.resp.LaunchChargingRespBean;
import com.car.chargingpile.bean.resp.WeixinFenPayResp;
import com.car.chargingpile.bean.resp.WeixinFenQueryOrderResp;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IScanResultActivity;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ScanResultPresenter extends BasePresenter<IScanResultActivity> {
  public ScanResultPresenter() {
  }

  //        deviceStart -- 启动设备
  public void launchCharging(double chargeAmount, String deviceNo, String pointsNo) {
    LogUtil.d("deviceNo  = " + deviceNo);
    LaunchChargingReqBean req = new LaunchChargingReqBean();
    req.setDeviceNo(deviceNo);
    // pointsNo is set only when non-empty; TextUtils.isEmpty treats null and "" alike, so
    // otherwise the request omits it.
    if(!TextUtils.isEmpty(pointsNo)){
      req.setPointsNo(pointsNo);
    }
    req.setClientId(1);
    Observable<BaseResp<LaunchChargingRespBean>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
        .launchCharging("order/deviceStart", req);
    observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriberCallBack<BaseResp<LaunchChargingRespBean>>() {

          @Override
          public void onSuccess(BaseResp<LaunchChargingRespBean> response) {
            // Only the returned order number reaches the view. The progress dialog is not closed
            // on success.
            getView().launchChargingResult(response.getData().getOrderNo());
          }

          @Override
          public void onFailure(String errorCode, String msg) {
            ProgressDialogManage.getInstance().disMiss();
            ToastUtils.showMessage(msg);
          }
        });
  }

  //    flag 0 扫码   deviceNo 设备号
  public void getdeviceInfo(int flag, String deviceNo, String ud) {
    // In the query map, "type" is always present: "scan" for flag 0 and an empty string for any
    // other flag. "ud" and "deviceNo" are added only when non-empty. Example: flag 1, deviceNo
    // "A1", ud null gives deviceNo=A1 and type empty.
    Map<String, String> map = new HashMap<>();
    String type;
    if (flag == 0) {
      type = "scan";
    } else {
      type = "";
    }
    if (!TextUtils.isEmpty(ud)) {
      map.put("ud", ud);
    }
    if (!TextUtils.isEmpty(deviceNo)) {
      map.put("deviceNo", deviceNo);
    }
    map.put("type", type);
    Log.e("map", map.toString());
    Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class)
        .getDevicesInfo("station/device_info", map);
    RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp>() {
      @Override
      public void onSuccess(BaseResp baseResp) {
        // The isAttach check skips delivery when the view has detached before the response
        // arrives.
        if (isAttach()) {
          // The untyped data is serialized back to a JSON string with Gson before the view gets
          // it. On failure the view instead receives null.
          String jsonObject = new Gson().toJson(baseResp.getData());
          Log.d("dadada", " = " + jsonObject);
          getView().getDevicesInfoResult(jsonObject);
        }
      }

      @Override
      public void onFailure(String errorCode, String msg) {
        if (isAttach()) {
          getView().getDevicesInfoResult(null);
        }
      }
    });
  }

    /**
     * Maps status codes 0 through 8 to fixed labels, for example 1 to "充电中" (charging) and 4 to
     * "故障" (fault). Any other value, including negatives, gives "未知" (unknown).
     */
    public String getStatus(int s){
        String str;
        switch (s){
            case 0:
                str = "空闲";
                break;
            case 1:
                str = "充电中";
                break;
            case 2:
                str = "已充完";
                break;
            case 3:
                str = "已插枪";
                break;
            case 4:
                str = "故障";
                break;
            case 5:
                str = "待充电";
                break;
            case 6:
                str = "预约中";
                break;
            case 7:
                str = "升级中";
                break;
            case 8:
                str = "已离线";
                break;
            default:
                str = "未知";
                break;
        }
        return str;
    }

    /**
     * Only "01" reads as open. Every other string, "00" included, reads as closed. A null argument
     * throws NullPointerException, since a switch on a String dereferences it.
     */
    public String getDeviceLockStatus(String s) {
        String str;
        switch (s) {
            case "01":
                str = "开启";
                break;
            default:
                str = "关闭";
                break;
        }
        return str;
    }

    /**
     * "00" means normal. "01" to "06" each name a specific fault: power, motor, ultrasonic, rocker
     * arm, off-grid and ground-lock communication. Any other code gives the generic fault label.
     */
    public String getDeviceLockWorkStatus(String s) {
        String str;
        switch (s) {
            case "00":
                str = "正常";
                break;
            case "01":
                str = "电源故障";
                break;
            case "02":
                str = "电机故障";
                break;
            case "03":
                str = "超声波故障";
                break;
            case "04":
                str = "摇臂故障";
                break;
            case "05":
                str = "离网故障";
                break;
            case "06":
                str = "地锁通信故障";
                break;
            default:
                str = "故障";
                break;
        }
        return str;
    }

    public void deviceLockSearch(String deviceNo) {
        DeviceLockReq req = new DeviceLockReq();
        req.setDeviceNo(deviceNo);
        Observable<BaseResp<DeviceLockResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .deviceLockSearch("/api/Station/deviceLockSearch", req);
        // Success passes the lock data to the view only if one is attached. Failure only toasts
        // and leaves the progress dialog as it is.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<DeviceLockResp>>() {
                    @Override
                    public void onSuccess(BaseResp<DeviceLockResp> basePageResp) {
                        if (getView() != null) {
                            getView().deviceLockSearchResult(basePageResp.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ToastUtils.showMessage(msg);
                    }
                });
    }

    public void deviceLockOn(String deviceNo) {
        DeviceLockReq req = new DeviceLockReq();
        req.setDeviceNo(deviceNo);
        Observable<BaseResp<DeviceLockOnResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .deviceLockOn("/api/Station/deviceLockOn", req);
        // Success toasts a fixed text and reports true to deviceLockChangeResult; failure reports
        // false. deviceLockOff below reports the reverse pair.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<DeviceLockOnResp>>() {
                    @Override
                    public void onSuccess(BaseResp<DeviceLockOnResp> basePageResp) {
                        if (getView() != null) {
                            ToastUtils.showMessage("降锁成功");
                            getView().deviceLockChangeResult(true);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ToastUtils.showMessage(msg);
                        if (getView() != null) {
                            getView().deviceLockChangeResult(false);
                        }
                    }
                });
    }

    //    降地锁
    public void deviceLockOff(String deviceNo) {
        DeviceLockReq req = new DeviceLockReq();
        req.setDeviceNo(deviceNo);
        Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .deviceLockOff("/api/Station/deviceLockOff", req);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp basePageResp) {
                        // On success the dialog is closed only when a view is attached, while the
                        // failure path always closes it.
                        if (getView() != null) {
                            ProgressDialogManage.getInstance().disMiss();
                            ToastUtils.showMessage("降锁成功");
                            getView().deviceLockChangeResult(false);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(msg);
                        if (getView() != null) {
                            getView().deviceLockChangeResult(true);
                        }
                    }
                });
    }

    public void launchWeixinfenPay(String deviceNo) {
        // The device number is sent twice, once in the map and once in the WeiXinFenPayReq body.
        Map<String, String> map = new HashMap<>();
        map.put("deviceNo", deviceNo);
        WeiXinFenPayReq req = new WeiXinFenPayReq();
        req.setDeviceNo(deviceNo);
        Observable<BaseResp<WeixinFenPayResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .weixnfenPay("/api/pay_points/pay", req, map);
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<WeixinFenPayResp>>() {
                    @Override
                    public void onSuccess(BaseResp<WeixinFenPayResp> basePageResp) {
                        if (getView() != null) {
                            // Success hands the order data to the view without closing the
                            // progress dialog. Failure closes it and toasts.
                            getView().launchWeixinFenResult(basePageResp.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(msg);
                    }
                });
    }

    public void launchWeixinfenQueryOrder(String pointsNo) {
        Map<String, String> map = new HashMap<>();
        map.put("pointsNo", pointsNo);
        Log.e("pointsNo", pointsNo);
        Observable<BaseResp<WeixinFenQueryOrderResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .weixnfenQueryOrder("/api/pay_points/queryOrder", map);

        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<WeixinFenQueryOrderResp>>() {

                    @Override
                    public void onSuccess(BaseResp<WeixinFenQueryOrderResp> basePageResp) {
                        // The dialog is closed before the view check, so it closes on both
                        // outcomes even if no view is attached.
                        ProgressDialogManage.getInstance().disMiss();
                        if (getView() != null) {
                            getView().launchWeixinQueryOrderResult(basePageResp.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(msg);
                    }
                });
    }

    public void getActivity(String deviceNo) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceNo", deviceNo);

        Observable<BaseResp<HomeActivityResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .getActivity("activity/getActivity", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<HomeActivityResp>>() {
            @Override
            public void onSuccess(BaseResp<HomeActivityResp> basePageResp) {
                try {
                    // The view is called only when both the response and its data are non-null. An
                    // exception raised by the view is caught and printed.
                    if (basePageResp != null && basePageResp.getData() != null) {
                        Log.e("saas", String.valueOf(basePageResp.getData().getActivityBean()));
                        getView().getActivityResult(basePageResp.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed activity request is dropped without a toast or a view call.
            @Override
            public void onFailure(String errorCode, String msg) {
            }
        });
    }

}
