/*
 * Handles buying a coupon card: it lists the cards on offer, creates a card order, fetches payment
 * parameters for it and starts payment with the WeChat or Alipay SDK. getPayParam picks the
 * payment route from the payment type. Each route first requests signed parameters from pay/pay,
 * with the network call on an IO thread and the callback on the main thread. It then hands them to
 * the SDK on a new worker thread. The constructor context is used by both SDKs, and the Alipay
 * result map is passed to the view while WeChat results are not reported here.
 */
package com.car.chargingpile.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.CouponCardCreateReq;
import com.car.chargingpile.bean.req.PayReqBean;
import com.car.chargingpile.bean.resp.AliPayRespBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.CouponCardCreate;
import com.car.chargingpile.bean.resp.CouponCardsListResp;
import com.car.chargingpile.bean.resp.WeChatPayRespBean;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IntroducingListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class IntroducingListPresenter extends BasePresenter<IntroducingListView> {

    /**
     * Must be an Activity when Alipay is used, because aliPay casts it to one for PayTask.
     */
    private Context mContext;
    /**
     * Holds the app id from the most recent WeChat payment response. Being static, it outlives
     * this presenter and can be read from other classes.
     */
    public static String appId;

    public IntroducingListPresenter(Context context) {
        this.mContext = context;
    }

    public void getAppCateList() {
        Observable<BaseResp<List<CouponCardsListResp>>> observable =
                RetrofitHelper.getInstance().getService(ApiService.class).getCouponCardsList("coupon_cards/card_list");

        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<CouponCardsListResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<CouponCardsListResp>> resp) {
                try {
                    if (resp != null) {
                        // The data list may be null and is passed to the view as it is. Exceptions
                        // from the view callback are printed rather than thrown.
                        List<CouponCardsListResp> list = resp.getData();
                        if (isAttach()) {
                            getView().getAppCateListResuct(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored, so the view receives no callback.
            @Override
            public void onFailure(String code, String message) {

            }
        });
    }


    public void getcardCreate(Context context, String catId) {
        CouponCardCreateReq reap = new CouponCardCreateReq();
        reap.setCard_id(catId);
        // The dialog uses the caller's context and is dismissed first in both callbacks.
        ProgressDialogManage.getInstance().createDialog(context);
        Observable<BaseResp<CouponCardCreate>> observable =
                RetrofitHelper.getInstance().getService(ApiService.class).getCouponCardCreate("users/card_create", reap);

        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<CouponCardCreate>>() {
            @Override
            public void onSuccess(BaseResp<CouponCardCreate> resp) {
                try {
                    ProgressDialogManage.getInstance().disMiss();
                    // The created card data reaches the view only while it is attached. A failure
                    // shows the server message as a toast instead.
                    if (resp != null && isAttach()) {
                        getView().getCouponCardCreateResult(resp.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ProgressDialogManage.getInstance().disMiss();
                ToastUtils.showMessage(message);
            }
        });
    }


    /**
     * 获取支付参数
     *
     * @param paymentClass 支付方式(1微信支付 2支付宝支付)
     * @param id           订单ID
     */
    public void getPayParam(int paymentClass, String id) {
        PayReqBean reqBean = new PayReqBean();
        reqBean.setType(paymentClass);
        reqBean.setOrder_no(id);
        // Example: paymentClass 1 sends a WeChat request and 2 an Alipay one. Any other value
        // builds the request bean but sends nothing.
        switch (paymentClass) {
            case 1:
                getWeChatPayParam(reqBean);
                break;
            case 2:
                getAliPayParam(reqBean);
                break;
        }
    }

    /**
     * 获取微信支付参数
     *
     * @param payReq
     */
    private void getWeChatPayParam(PayReqBean payReq) {
        RetrofitHelper.getInstance().getService(ApiService.class).getWeChatPayParam("pay/pay", payReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResp<WeChatPayRespBean>>() {
            @Override
            public void onSuccess(BaseResp<WeChatPayRespBean> resp) {
                // weChatPay starts its own thread from here, so this main-thread callback returns
                // at once.
                weChatPay(resp.getData());
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showMessage(message);
            }
        });
    }

    /**
     * 获取支付宝支付参数
     *
     * @param payReq
     */
    private void getAliPayParam(PayReqBean payReq) {
        RetrofitHelper.getInstance().getService(ApiService.class).getAliPayParam("pay/pay", payReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResp<AliPayRespBean>>() {
            @Override
            public void onSuccess(BaseResp<AliPayRespBean> resp) {
                aliPay(resp.getData());
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showMessage(message);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param bean
     */

    private void weChatPay(WeChatPayRespBean bean) {
        // The API object is created without an app id and then registered with the app id from the
        // response before the request is sent.
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(mContext, null);
        mIWXAPI.registerApp(bean.getAppid());
        appId = bean.getAppid();
        Runnable payRunnable = () -> {
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.packageValue = bean.getPackageX();
            request.nonceStr = bean.getNoncestr();
            // The numeric timestamp is turned into text because PayReq holds it as a String.
            request.timeStamp = "" + bean.getTimestamp();
            request.sign = bean.getSign();
            mIWXAPI.sendReq(request);
        };
        // sendReq runs on a new thread, and no payment outcome is delivered back to this
        // presenter.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付
     */

    private void aliPay(AliPayRespBean respBean) {
        Runnable payRunnable = () -> {
            Map<String, String> result = null;
            // PayTask needs an Activity, so a constructor context that is not an Activity makes
            // this cast fail.
            PayTask alipay = new PayTask((Activity) mContext);
            //返回true唤起loading对话框
            result = alipay.payV2(respBean.getOrderString(), true);
            // The result map from the blocking payV2 call reaches the view on the worker thread,
            // so the view has to move to the main thread before it updates the UI.
            getView().aliPayResult(result);

        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
