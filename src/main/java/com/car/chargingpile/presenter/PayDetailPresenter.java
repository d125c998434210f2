/*
 * Looks up a recharge's payment details by order number while the shared progress dialog is shown.
 * The request runs on IO and its callbacks on the main thread. Both outcomes dismiss the dialog.
 * Only success reaches the view, which gets the response data as received.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.PayDetailRespBean;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IPayDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayDetailPresenter extends BasePresenter<IPayDetailActivity>{

    public PayDetailPresenter() {
    }

    /**
     * 获取支付详情
     * @param orderNo
     */
    public void getPayDetail(String orderNo) {
        ProgressDialogManage.getInstance().createDialog();
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getPayDetail("users/query_recharge",orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<PayDetailRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<PayDetailRespBean> resp) {
                        ProgressDialogManage.getInstance().disMiss();
                        // The view is called without an attach check, and the data may be null.
                        getView().getPayDetail(resp.getData());
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        // On failure the view is not told, so it keeps whatever it showed before.
                        ProgressDialogManage.getInstance().disMiss();
                    }
                });
    }
}
