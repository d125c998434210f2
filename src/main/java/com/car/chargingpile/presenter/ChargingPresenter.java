/*
 * Serves the charging screen in two ways: it fetches the same order details as
 * ChargingOrderPresenter, and it sends a stop request for a charging session. The detail fetch
 * ignores failures and never touches the dialog. Only stopCharging checks isAttach() before using
 * the view, so its callbacks do nothing once the view has detached.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.DeviceStopReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IChargingActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChargingPresenter extends BasePresenter<IChargingActivity> {

    /**
     * Same request as ChargingOrderPresenter.getChargingOrderInfo. Whatever getData() returns is
     * handed to the view unchecked.
     */
    public void getChargingOrderInfo(String orderId, String chargingUuid) {
        Observable<BaseResp<OrderDetailRespNewBean>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .getOrderDetail("order/order_details", orderId, chargingUuid);
        observable.subscribeOn(Schedulers.io())//放到子线程处理
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程-UI线程
                .subscribe(new ApiSubscriberCallBack<BaseResp<OrderDetailRespNewBean>>() {
                    @Override
                    public void onSuccess(BaseResp<OrderDetailRespNewBean> response) {
                        getView().getChargingOrderInfo(response.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }


    /**
     * Takes chargingUuid first and orderId second, matching DeviceStopReq's constructor. This is
     * the reverse of getChargingOrderInfo's parameter order, so callers must not swap them.
     */
    public void stopCharging(String chargingUuid, String orderId) {
        DeviceStopReq req = new DeviceStopReq(chargingUuid, orderId);

        RetrofitHelper.getInstance().doRequest("order/deviceStop", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
                // The success path leaves the progress dialog open for the view to deal with. Only
                // the failure path closes it here.
                if (isAttach()) {
                    getView().deviceStopResult();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isAttach()) {
                    ProgressDialogManage.getInstance().disMiss();
                    ToastUtils.showMessage(msg);
                }
            }
        });
    }
}
