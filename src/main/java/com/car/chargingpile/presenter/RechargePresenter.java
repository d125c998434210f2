/*
 * Runs the recharge flow: loading recharge options, creating a recharge order, fetching pay
 * parameters for WeChat or Alipay and handing them to that SDK, then checking activity coupons and
 * refreshing the user. getOrderNo gives the view the new order number together with the chosen pay
 * method. getPayParam takes a pay type and an order number and picks the channel. Both pay
 * channels send their SDK request from a new thread. The context passed to the constructor is used
 * by both SDKs and must be an Activity for Alipay. The static appId keeps the last WeChat app id
 * for code outside this presenter.
 */
package com.car.chargingpile.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.GetOrderNoReqBean;
import com.car.chargingpile.bean.req.PayReqBean;
import com.car.chargingpile.bean.resp.AliPayRespBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.OrderNoRespBean;
import com.car.chargingpile.bean.resp.RechargeRespBean;
import com.car.chargingpile.bean.resp.WeChatPayRespBean;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.IRechargeActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargePresenter extends BasePresenter<IRechargeActivity>{

    /**
     * Used to create the WeChat API, and cast to Activity for the Alipay task.
     */
    private Context mContext;
    /**
     * Static, so it is shared by all instances and overwritten by every WeChat payment.
     */
    public static String appId;//微信支付appId

    public RechargePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * App用户充值创建订单
     */
    public void getOrderNo(String amount, final int payMethod, int id){
        LogUtil.e("id:"+id);
        LogUtil.e("amount:"+amount);
        GetOrderNoReqBean bean = new GetOrderNoReqBean();
        // An id of 0 means a custom amount: with amount "50", money becomes 50.0. Any other id
        // selects a preset, and the amount string is ignored. parseDouble throws on a non-numeric
        // amount.
        if (id == 0) {
            bean.setMoney(Double.parseDouble(amount));
        }else {
            bean.setId(id);
        }
        // The client id is always 1 for requests from this method.
        bean.setClientId(1);
        LogUtil.d("ddfdfdf = " + bean.toString());
        RetrofitHelper.getInstance().getService(ApiService.class).getOrderNo("users/user_recharge", bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<OrderNoRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<OrderNoRespBean> resp) {
                        if (isAttach() && resp.getData() != null) {
                            // The pay method is returned with the order number so the view can
                            // choose the pay channel.
                            getView().getOrderNo(resp.getData().getOrder_no(),payMethod);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        // Failure is only logged; the view is not notified.
                        LogUtil.e("msg:"+errorMsg);
                    }
                });
    }

    /**
     * 订单支付
     */
    public void getPayParam(int type, String orderNo) {
        PayReqBean bean = new PayReqBean();
        bean.setType(type);
        bean.setOrder_no(orderNo);
        // Type 1 is WeChat and type 2 is Alipay. Any other value sends no request, and the bean
        // goes unused.
        switch (type){
            case 1:
                //微信支付
                getWeChatPayParam(bean);
                break;
            case 2:
                //支付宝支付
                getAliPayParam(bean);
                break;
        }
    }

    /**
     * 封装并获取微信支付参数
     * @param bean
     */
    private void getWeChatPayParam(PayReqBean bean){
        // Both channels call the same "pay/pay" endpoint with the same bean; only the expected
        // response type differs.
        RetrofitHelper.getInstance().getService(ApiService.class).getWeChatPayParam("pay/pay", bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<WeChatPayRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<WeChatPayRespBean> resp) {
                        // Success goes straight to the SDK call, without an attach or null check;
                        // failure shows a toast.
                        weChatPay(resp.getData());
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 封装并获取支付宝支付参数
     * @param bean
     */
    private void getAliPayParam(PayReqBean bean){
        RetrofitHelper.getInstance().getService(ApiService.class).getAliPayParam("pay/pay", bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AliPayRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<AliPayRespBean> resp) {
                        aliPay(resp.getData());
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 调端微信APP支付SDK，输入第三方（微信）支付参数并支付
     */
    private void weChatPay(final WeChatPayRespBean bean){
        // 将该app注册到微信
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext,null);
        // Registers the server-supplied app id with the WeChat API and stores it in the static
        // field before the pay request is built.
        msgApi.registerApp(bean.getAppid());
        appId = bean.getAppid();
        Runnable payRunnable = () -> {
            // 启动微信支付的。
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId= bean.getPrepayid();
            request.packageValue = bean.getPackageX();
            request.nonceStr= bean.getNoncestr();
            // The timestamp is turned into a string by concatenation, because the request field
            // holds text.
            request.timeStamp= bean.getTimestamp()+"";
            request.sign= bean.getSign();
            // Sent from the background thread started below; no result comes back through this
            // presenter.
            msgApi.sendReq(request);
        };

        //开启一个线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调端支付宝SDK，输入第三方（支付宝）支付参数并支付
     */
    private void aliPay(AliPayRespBean bean) {
        Runnable payRunnable = () -> {
            // Requires mContext to be an Activity; any other context throws ClassCastException on
            // this thread.
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(bean.getOrderString(),true);
            // This view call runs on the payment thread, not the main thread, unlike every other
            // callback in this class.
            getView().aliPayResult(result);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取充值数据
     */
    public void getRechargeData(){
        RetrofitHelper.getInstance().getService(ApiService.class).getRechargeData("users/com_recharge")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<RechargeRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<RechargeRespBean>> resp) {
                        // Only success dismisses the dialog, after the view has the options;
                        // failure does nothing.
                        getView().rechargeDataResult(resp.getData());
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {

                    }
                });
    }

    /**
     * 充值活动
     */
    public void getActivityCouponCount(String orderNo) {
        // Fires a separate user-info refresh. The two requests run independently, with no order
        // between their results.
        getUserInfo();
        HashMap<String,String> map = new HashMap<>();
        map.put("orderNo",orderNo);
        Observable<BaseResp<String>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .getActivityCouponCount("activity/getActivityCouponCount", map );
        RetrofitHelper.getInstance().doRequest(observable,new ApiSubscriberCallBack<BaseResp<String>>() {
            @Override
            public void onSuccess(BaseResp<String> resp) {
                // Any exception thrown while passing the count to the view is caught and printed,
                // so it does not escape the callback.
                try {
                    getView().activityCouponCount(resp.getData());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errCode, String errorMsg) {

            }
        });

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
                        // Stores the fetched user through the manager, as the payment-success
                        // screen does; failures are ignored.
                        CgUserManager.getInstance().upDataUser(resp.getData());
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {

                    }
                });
    }
}
