/*
 * Saves, adds and deletes a vehicle for IEditCarActivity. Each method first checks connectivity
 * against the application context and, when offline, returns after a network-error toast.
 * Otherwise it opens the progress dialog on the given Activity and sends the caller's map of form
 * fields. On either outcome it reports a boolean to the view and closes the dialog.
 */
package com.car.chargingpile.presenter;

import android.app.Activity;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IEditCarActivity;

import java.util.HashMap;

public class EditCarPresenter extends BasePresenter<IEditCarActivity> {

    /**
     * Posts the map to vehicle/save_car. Its keys and values go to doRequest as given, so the
     * caller decides the field names.
     */
    public void submitEdit(Activity con, HashMap<String, String> map) {
        // Returning here means no dialog is created and the view gets no callback at all.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        ProgressDialogManage.getInstance().createDialog(con);
        RetrofitHelper.getInstance().doRequest("vehicle/save_car", map, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
                getView().onSuccess(true);
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure only tells the view false. Unlike submitDelete, the server's message is
                // not shown.
                getView().onSuccess(false);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }


    /**
     * Same steps as submitEdit, but the endpoint is vehicle/add_car.
     */
    public void submitAdd(Activity con, HashMap<String, String> map) {
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        ProgressDialogManage.getInstance().createDialog(con);
        RetrofitHelper.getInstance().doRequest("vehicle/add_car", map, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
                getView().onSuccess(true);
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                getView().onSuccess(false);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }

    /**
     * Sends the map with doGet instead of doRequest and reports through onDeleteSuccess instead of
     * onSuccess. On failure it also toasts the message.
     */
    public void submitDelete(Activity con, HashMap<String, String> map) {
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        ProgressDialogManage.getInstance().createDialog(con);
        RetrofitHelper.getInstance().doGet("vehicle/del_car", map, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
                getView().onDeleteSuccess(true);
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
                getView().onDeleteSuccess(false);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }

}
