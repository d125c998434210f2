/*
 * Submits invoice applications and loads the user's saved invoice details for the invoice form
 * view. Both methods first check connectivity through NetworkUtil and, when offline, show a
 * network-error toast and return without sending anything. submit goes through
 * RetrofitHelper.doRequest with the request body, while getHistory builds its own observable with
 * io subscription and main-thread delivery. Every callback dismisses the shared progress dialog,
 * which this class only closes and never opens.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.InvoiceUserMsgBean;
import com.car.chargingpile.bean.req.ApplyInvoiceReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IApplyInvoiceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ProjectName:com.car.chargingpile.presenter
 * @Description: 发票申请
 */
public class ApplyInvoicePresenter extends BasePresenter<IApplyInvoiceActivity> {
    public void submit(ApplyInvoiceReq req){
        // The check uses the application instance from MyApp rather than the view, so it runs the
        // same whether or not a view is attached.
        if (!NetworkUtil.isConnect(MyApp.getInstance())){
            ToastUtils.showNetworkError();
            return;
        }
        // The response is typed as a raw BaseResp because only success or failure matters; no
        // payload is read.
        RetrofitHelper.getInstance().doRequest("Invoices/invoice_add", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                // The view is notified before the progress dialog is dismissed.
                getView().onSuccess();
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The server's failure message is shown unchanged.
                ToastUtils.showMessage(msg);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }

    public void getHistory() {
        if (!NetworkUtil.isConnect(MyApp.getInstance())){
            ToastUtils.showNetworkError();
            return;
        }

        // The request carries only the endpoint path and no parameters from the caller.
        RetrofitHelper.getInstance().getService(ApiService.class).getInvoiceUserInfo("invoices/user_invoice")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<InvoiceUserMsgBean>>() {
                    @Override
                    public void onSuccess(BaseResp<InvoiceUserMsgBean> resp) {
                        ProgressDialogManage.getInstance().disMiss();
                        // The payload is handed to the view exactly as received.
                        getView().showHistoryMsg(resp.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the dialog closes, but no message is shown and the view is
                        // not called.
                        ProgressDialogManage.getInstance().disMiss();
                    }
                });
    }
}
