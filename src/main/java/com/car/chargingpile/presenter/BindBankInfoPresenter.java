/*
 * Reads and saves the user's withdrawal bank details for the bank-binding view. getUserWithdrawal
 * fetches the stored details and passes the payload to the view; bindWithdrawalInfo posts new
 * details to the same endpoint BindAlipayPresenter uses and signals success. Both run on the io
 * scheduler and deliver on the main thread, and neither opens or closes the progress dialog.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.BindWithdrawalInfoReqBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBindBankInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindBankInfoPresenter extends BasePresenter<IBindBankInfoActivity> {

    //获取提款银行卡信息
    public void getUserWithdrawal() {
        // The request carries only the endpoint path.
        RetrofitHelper.getInstance().getService(ApiService.class).getUserWithdrawal("users/get_user_withdrawal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<UserWithdrawalInfoRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<UserWithdrawalInfoRespBean> resp) {
                        // The payload goes to the view as received, with no field checks here.
                        getView().getUserWithdrawalInfo(resp.getData());

                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    //绑定提款银行卡信息
    public void bindWithdrawalInfo(BindWithdrawalInfoReqBean bean) {
        // Same body type and endpoint as the Alipay binding, so the contents of the bean alone
        // decide what is saved.
        RetrofitHelper.getInstance().getService(ApiService.class).bindWithdrawalInfo("users/user_withdrawal", bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<Object>>() {
                    @Override
                    public void onSuccess(BaseResp<Object> resp) {
                        getView().bindInfoSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
