/*
 * Handles the booking and pay-points steps for a charging device: booking a time slot, starting a
 * pay-points payment and querying that payment's order state. Each method builds its request, runs
 * it on IO with callbacks on the main thread, and forwards the response data to the view only when
 * getView() is non-null. Every failure path shows the server's error message as a toast. The
 * shared progress dialog is never created in this class. It is dismissed when a payment fails and
 * when a query either succeeds or fails.
 */
package com.car.chargingpile.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.OrderBookReq;
import com.car.chargingpile.bean.req.WeiXinFenPayReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.WeixinFenPayResp;
import com.car.chargingpile.bean.resp.WeixinFenQueryOrderResp;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IOrderBookActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderBookPresenter extends BasePresenter<IOrderBookActivity> {

    public OrderBookPresenter() {
    }

    /**
     * 预约
     * @param deviceNo
     * @param startTime
     * @param endTime
     * @param pointsNo
     */
    public void orderBook(String deviceNo, String startTime, String endTime, String pointsNo) {
        OrderBookReq req = new OrderBookReq();
        req.setDeviceNo(deviceNo);
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        // The points number is optional. An empty or null value leaves the field unset on the
        // request instead of sending a blank.
        if (!TextUtils.isEmpty(pointsNo)) {
            req.setPointsNo(pointsNo);
        }
        RetrofitHelper.getInstance().getService(ApiService.class)
                .orderBook("/api/orderbooks/orderBook", req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<String>>() {
                    @Override
                    public void onSuccess(BaseResp<String> resp) {
                        // Guards against a view that has already gone. In that case the booking
                        // result is silently dropped.
                        if (getView() != null) {
                            getView().orderBookResult(resp.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        // The view is not notified of the failure; the only feedback is the toast.
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 发起微信支付
     */
    public void launchWeixinfenPay(String deviceNo) {
        // The device number is sent twice: once in this map and once in the request body built
        // below.
        Map<String, String> map = new HashMap<>();
        map.put("deviceNo", deviceNo);
        WeiXinFenPayReq req = new WeiXinFenPayReq();
        req.setDeviceNo(deviceNo);
        RetrofitHelper.getInstance().getService(ApiService.class)
                .weixnfenPay("/api/pay_points/pay",req,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<WeixinFenPayResp>>() {
                    @Override
                    public void onSuccess(BaseResp<WeixinFenPayResp> resp) {
                        // A successful launch does not dismiss the dialog; only the failure path
                        // and the query methods do.
                        if (getView() != null) {
                            getView().launchWeixinFenResult(resp.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        // Dismisses the dialog before the toast so the error is not shown behind
                        // it.
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(errorMsg);
                    }
                });


    }


    /**
     * 查询订单支付情况
     */
    public void launchWeixinfenQueryOrder(String pointsNo) {
        Map<String, String> map = new HashMap<>();
        map.put("pointsNo", pointsNo);
        // Logs the points number at error level under the tag "pointsNo".
        Log.e("pointsNo",pointsNo);
        RetrofitHelper.getInstance().getService(ApiService.class)
                .weixnfenQueryOrder("/api/pay_points/queryOrder",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<WeixinFenQueryOrderResp>>() {
                    @Override
                    public void onSuccess(BaseResp<WeixinFenQueryOrderResp> resp) {
                        // The dialog is dismissed on both outcomes, ending the wait whether or not
                        // the query succeeds.
                        ProgressDialogManage.getInstance().disMiss();
                        if (getView() != null){
                            getView().launchWeixinQueryOrderResult(resp.getData());
                        }


                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

}
