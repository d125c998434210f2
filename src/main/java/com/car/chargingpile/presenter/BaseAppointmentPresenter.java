/*
 * Loads pages of appointment records and cancels appointments for the appointment fragment view.
 * Both requests subscribe on the io scheduler and deliver on the main thread. The list call uses a
 * fixed page size of 20 and converts the server's record total into a page count before calling
 * the view.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.CancelAppointmentReq;
import com.car.chargingpile.bean.resp.AppointmentResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBaseAppointmentFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseAppointmentPresenter extends BasePresenter<IBaseAppointmentFragment> {

    //获取预约记录列表数据
    public void getAppointmentList(int page,int status,boolean isLoadMore) {
        // status is sent as a String made by concatenating it with an empty string, and the page
        // size is fixed at 20 to match the page-count math below.
        RetrofitHelper.getInstance().getService(ApiService.class).getAppointmentList("/api/orderbooks/order_list", page,"" + status, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<AppointmentResp>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<AppointmentResp>> resp) {
                        // Rounds the total up to pages of 20: total 41 gives 41/20+1 = 3, total 40
                        // gives 2, and total 0 gives 0.
                        int pageCount = 0;
                        if (resp.getTotal() % 20 == 0){
                            pageCount = resp.getTotal() / 20;
                        } else {
                            pageCount = resp.getTotal() / 20 + 1;
                        }
                        // isLoadMore is handed back unchanged along with the data list and the
                        // page count.
                        getView().getAppointmentList(resp.getData(), pageCount, isLoadMore);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    //取消预约
    public void cancelAppointment(String orderNo) {
        // The cancel request body holds only the order number.
        CancelAppointmentReq req = new CancelAppointmentReq();
        req.setOrderNo(orderNo);
        // Uses the same cancel endpoint and request type as AllOrderFragmentPresenter.
        RetrofitHelper.getInstance().getService(ApiService.class).cancelAppointment("/api/orderbooks/cancelOrderBook", req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<String>>() {
                    @Override
                    public void onSuccess(BaseResp<String> resp) {
                        // The view gets the response's message text rather than its data.
                        getView().cancelAppointment(resp.getMsg());

                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
