/*
 * Loads one page of balance history and passes the whole response to the view after turning its
 * total into a page count. It opens the shared progress dialog before the request and closes it in
 * both callbacks. Failures also show the server message as a toast.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BalanceListInfoBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBalanceDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BalanceDetailPresenter extends BasePresenter<IBalanceDetailActivity> {

    //获取收益明细列表数据
    public void getBalanceListInfo(int page, int pageSize) {
        ProgressDialogManage.getInstance().createDialog();
        // page and pageSize are sent as given; pageSize is reused in the page-count math, so a
        // zero pageSize would throw ArithmeticException there.
        RetrofitHelper.getInstance().getService(ApiService.class).getBalanceListInfo("users/balance_list", page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<BalanceListInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<BalanceListInfoBean>> resp) {
                        ProgressDialogManage.getInstance().disMiss();
                        // total is replaced by the page count
                        resp.setTotal(resp.getTotal() % pageSize == 0 ? resp.getTotal() / pageSize : resp.getTotal() / pageSize + 1);
                        // After the rewrite the view reads getTotal() as pages, not records: total
                        // 45 with pageSize 20 becomes 45/20+1 = 3, and total 40 becomes 2.
                        getView().showBalanceListInfo(resp);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(msg);
                    }
                });
    }
}
