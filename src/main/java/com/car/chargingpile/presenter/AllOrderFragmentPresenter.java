/*
 * Loads pages of orders for the all-orders fragment and cancels appointments, passing results to
 * the IAllOrderFragment view. Each method builds a Retrofit observable from ApiService, subscribes
 * on the io scheduler and delivers callbacks on the main thread. The list call turns the server's
 * record total into a page count before handing data to the view.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.CancelAppointmentReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IAllOrderFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllOrderFragmentPresenter extends BasePresenter<IAllOrderFragment> {

    //获取全部订单列表数据
    public void getAllOrderList(int page,int status,boolean isLoadMore) {
        // Sends the caller's page and status with a fixed page size of 10, which the page-count
        // math in onSuccess must match if either is changed.
        RetrofitHelper.getInstance().getService(ApiService.class).getOrderList("order/order_list", page,status,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<OrderDetailRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<OrderDetailRespBean>> resp) {
                        // Rounds the total up to whole pages of 10: total 25 gives 25/10+1 = 3,
                        // total 30 gives 3, and total 0 gives 0.
                        int pageCount = 0;
                        if (resp.getTotal() % 10 == 0){
                            pageCount = resp.getTotal() / 10;
                        } else {
                            pageCount = resp.getTotal() / 10 + 1;
                        }
                        // isLoadMore is passed through unchanged from the caller to the view,
                        // together with the data list and the computed page count.
                        getView().getAllOrderList(resp.getData(), pageCount, isLoadMore);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    //取消预约
    public void cancelAppointment(String orderNo) {
        // Only the order number is set on the cancel request before it is sent.
        CancelAppointmentReq req = new CancelAppointmentReq();
        req.setOrderNo(orderNo);
        RetrofitHelper.getInstance().getService(ApiService.class).cancelAppointment("/api/orderbooks/cancelOrderBook", req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<String>>() {
                    @Override
                    public void onSuccess(BaseResp<String> resp) {
                        // The view receives the response's message text, not its data payload.
                        getView().cancelAppointment(resp.getMsg());

                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
