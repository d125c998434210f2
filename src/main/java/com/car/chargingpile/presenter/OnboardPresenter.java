/*
 * Loads one article's detail by id while the shared progress dialog is shown. The request runs on
 * the IO scheduler and its callbacks on the Android main thread, so the dialog and the view are
 * touched on the UI thread. Both outcomes dismiss the dialog. On failure nothing else happens, so
 * the view receives no detail.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.NewsDetailResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IOnbardActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnboardPresenter extends BasePresenter<IOnbardActivity>{

    public OnboardPresenter() {
    }

    /**
     * 获取新闻详情
     */
    public void getNewsDetailInfo(int id) {
        ProgressDialogManage.getInstance().createDialog();
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getNewsDetail("article/article_details",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<NewsDetailResp>>() {
                    @Override
                    public void onSuccess(BaseResp<NewsDetailResp> resp) {
                        ProgressDialogManage.getInstance().disMiss();
                        // The dialog is dismissed before the view renders. The data is handed over
                        // as received, with no attach or null check.
                        getView().getNewsDetailInfo(resp.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ProgressDialogManage.getInstance().disMiss();

                    }
                });
    }
}
