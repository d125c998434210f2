/*
 * Fetches one agreement article by its id and hands its title and content to the attached
 * agreement view. The request is subscribed on the RxJava io scheduler and observed on the Android
 * main thread, so the view and the progress dialog are only touched from the main thread. Both
 * outcomes dismiss the shared progress dialog, and a failure also shows the server message as a
 * toast.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.AgreementResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IAgreementActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AgreementPresenter extends BasePresenter<IAgreementActivity> {
    public void getAgreementDetail(String  articleId){
        // The endpoint path is fixed and only the article id varies, which is why AboutPresenter
        // can reuse this method for its own text.
        RetrofitHelper.getInstance().getService(ApiService.class).getAgreementDetail("article/com_agreement",articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AgreementResp>>() {
                    @Override
                    public void onSuccess(BaseResp<AgreementResp> resp) {
                        ProgressDialogManage.getInstance().disMiss();
                        AgreementResp data = resp.getData();
                        // Only the title and content of the payload reach the view.
                        getView().getContent(data.getTitle(),data.getContent());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(msg);
                    }
                });
    }

}
