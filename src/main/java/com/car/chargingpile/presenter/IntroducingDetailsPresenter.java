/*
 * Fetches the user's coupon cards and an agreement text through the same service method,
 * getMyCouponList, with different paths. Both results go to the view through
 * getMyCouponListResult, and only when the data is non-null and the view is attached. Failures are
 * only logged, so the view gets no callback for them.
 */
package com.car.chargingpile.presenter;

import android.util.Log;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.UserCouponCardsListResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IntroducingDetailsView;

import io.reactivex.Observable;

public class IntroducingDetailsPresenter extends BasePresenter<IntroducingDetailsView> {


    public void getMyCouponList() {
        Observable<BaseResp<UserCouponCardsListResp>> observable =
                RetrofitHelper.getInstance().getService(ApiService.class).getMyCouponList("users/card_list");

        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<UserCouponCardsListResp>>() {
            @Override
            public void onSuccess(BaseResp<UserCouponCardsListResp> resp) {
                // Null data is dropped without any callback, so the view gets no signal for an
                // empty reply.
                if (resp.getData() != null && isAttach()) {
                    getView().getMyCouponListResult(resp.getData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e("eeee", "" + message);
            }
        });
    }

    public void getAgreement() {
        Observable<BaseResp<UserCouponCardsListResp>> observable =
                RetrofitHelper.getInstance().getService(ApiService.class).getMyCouponList("h5/article/com_agreement?get_key=card_desc&appId=1000");

        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<UserCouponCardsListResp>>() {
            @Override
            public void onSuccess(BaseResp<UserCouponCardsListResp> resp) {
                if (resp.getData() != null && isAttach()) {
                    getView().getMyCouponListResult(resp.getData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e("eeee", "" + message);
            }
        });
    }
}
