/*
 * Fetches one page of orders for the given order status for the unpaid list. It converts the
 * returned item total into a page count before calling the fragment's getUnpaidList. The request
 * asks for 10 items per page. isLoadMore is echoed back so the view knows whether to append or
 * replace.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IUnpaidFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UnpaidFragmentPresenter extends BasePresenter<IUnpaidFragment> {

    public void getUnpaidList(int page, int orderStatus, final boolean isLoadMore) {
        // The page size argument 10 and the divisor in onSuccess have to stay equal for the page
        // count to be right.
        RetrofitHelper
                .getInstance()
                .getService(ApiService.class)
                .getOrderList("order/order_list", page, orderStatus, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<OrderDetailRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<OrderDetailRespBean>> result) {
                        int total=result.getTotal();
                        // Rounds the page count up. For example, 31 items gives 31/10+1 = 4 pages,
                        // 10 gives exactly 1, and 0 gives 0.
                        if (total%10==0){
                            total=total/10;
                        }else {
                            total=total/10+1;
                        }
                        getView().getUnpaidList(result.getData(),total, isLoadMore);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
