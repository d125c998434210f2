/*
 * Loads one page of orders with status 10 and hands them to the IHavePaidFragment view together
 * with a page count. The Observable is subscribed here directly instead of through
 * RetrofitHelper.doRequest. It runs on the io scheduler and delivers results on the Android main
 * thread. isLoadMore is passed through to the view unchanged.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IHavePaidFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HavePaidFragmentPresenter extends BasePresenter<IHavePaidFragment> {

    /**
     * #充電訂單
     */
    public void getHavePaidOrderList(int pageIndex,int pageSize,boolean isLoadMore) {
        // 订单状态
        int status = 10;
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getOrderList("order/order_list", pageIndex, pageSize, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<OrderDetailRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<OrderDetailRespBean>> resp) {
                        // The page count is the total divided by the literal 10, rounded up. A
                        // total of 23 gives 23/10 + 1 = 3, and a total of 20 gives 2. The pageSize
                        // argument does not enter this calculation.
                        int pageCount = resp.getTotal() % 10 == 0 ? resp.getTotal() / 10 : resp.getTotal() / 10 + 1;
                        getView().getHavePaidOrderList(resp.getData(), pageCount,isLoadMore);
                    }
                    // Failures are swallowed: nothing is logged and the view is not told.
                    @Override
                    public void onFailure(String code, String error) {

                    }
                });
    }
}
