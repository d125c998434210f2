/*
 * Sends withdrawal account details to the users/user_withdrawal endpoint and tells the Alipay
 * binding view when the server accepts them. The request runs on the io scheduler with callbacks
 * on the main thread. The response payload is typed as Object and never read.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.BindWithdrawalInfoReqBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBindAlipayActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindAlipayPresenter extends BasePresenter<IBindAlipayActivity> {
    public void bindWithdrawalInfo(BindWithdrawalInfoReqBean bean) {
        RetrofitHelper.getInstance().getService(ApiService.class).bindWithdrawalInfo("users/user_withdrawal", bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<Object>>() {
                    @Override
                    public void onSuccess(BaseResp<Object> resp) {
                        // The view is only told that the bind succeeded; it receives nothing from
                        // the response.
                        getView().bindInfoSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
