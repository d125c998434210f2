/*
 * Requests one page of orders. It passes the page index, a record id and a fixed page size of 10
 * to getOrderList, works on the IO scheduler and observes on the main thread. On success the page
 * count is derived from the total by rounding up, then passed to the view with the data and the
 * unchanged hasMore flag. Failures are ignored, so the view gets no call.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IOngoingFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 进行中
 */
public class OngoingFragmentPresenter extends BasePresenter<IOngoingFragment>{

    public OngoingFragmentPresenter() {
    }

    /**
     * 获取进行中的订单列表
     * @param pageIndex
     * @param recordId
     * @param hasMore
     */
    public void getOngoingList(int pageIndex, int recordId, boolean hasMore) {
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getOrderList("order/order_list",pageIndex, recordId, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<OrderDetailRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<OrderDetailRespBean>> resp) {
                        int pageCount;
                        // Same ceiling division by the page size of 10: a total of 11 gives 1 plus
                        // 1, which is 2 pages.
                        if (resp.getTotal() % 10 == 0) {
                            pageCount = resp.getTotal() / 10;
                        } else {
                            pageCount = (resp.getTotal()/ 10) + 1;
                        }
                        // The data is forwarded without a null or attach check, unlike the article
                        // list's null guard.
                        getView().getOngoingList(resp.getData(),pageCount,hasMore);
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {

                    }
                });
    }
}
