/*
 * Fetches one page of a station's comments for ICommentsListActivity, filtered by star and by a
 * text filter. The page goes back to the view together with the caller's isRefresh flag. The
 * request runs on the IO scheduler and the result arrives on the main thread. Failures are
 * dropped.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.CommentListRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ICommentsListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentsListPresenter extends BasePresenter<ICommentsListActivity> {

    /**
     * isRefresh is final so the anonymous callback can capture it and pass it back unchanged.
     */
    public void getCommentList(int stationId, int page, int star, final boolean isRefresh, String filter) {
        // A null filter is turned into an empty string, so the request always carries a filter
        // value.
        if (filter == null) {
            filter = "";
        }
        // The page size is fixed at 50. page and star are forwarded as given.
        Observable<BaseResp<CommentListRespBean>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .getCommentList("station/comment_list", stationId, page, star, 50, filter);
        observable.subscribeOn(Schedulers.io())//放到子线程处理
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程-UI线程
                .subscribe(new ApiSubscriberCallBack<BaseResp<CommentListRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<CommentListRespBean> response) {
                        getView().getCommentList(response.getData(), isRefresh);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
