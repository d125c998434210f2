/*
 * Loads one news article by its id from article/article_details and hands the result to the
 * INewsDetailActivity view, with the shared progress dialog shown while the request runs.
 */
package com.car.chargingpile.presenter;

import android.annotation.SuppressLint;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.NewsDetailResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.INewsDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NewsDetailPresenter extends BasePresenter<INewsDetailActivity> {

        //article/article_details
    @SuppressLint("CheckResult")
    public void getNewsDetailInfo(int id){
        // The dialog is created before the request starts and dismissed in both callbacks, so it
        // closes on every outcome.
        ProgressDialogManage.getInstance().createDialog();
            RetrofitHelper.getInstance().getService(ApiService.class).getNewsDetail("article/article_details",id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<BaseResp<NewsDetailResp>>() {

                        @Override
                        public void onSuccess(BaseResp<NewsDetailResp> detailRespBaseResp) {
                            // The dialog closes before the article data is passed to the view; on
                            // failure it only closes, and the view receives nothing.
                            ProgressDialogManage.getInstance().disMiss();
                            getView().getNewsDetailInfo(detailRespBaseResp.getData());
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            ProgressDialogManage.getInstance().disMiss();
                        }
                    });
    }

}
