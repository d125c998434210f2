/*
 * Loads one page of withdrawal records behind a progress dialog. It turns the server's item count
 * into a page count before passing the whole response to the view. The dialog is created before
 * the request and is dismissed first thing in both callbacks.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.WithdrawalListInfoBean;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IWithdrawalListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WithdrawalListPresenter extends BasePresenter<IWithdrawalListView> {

    /**
     * pageSize is both sent to the server and used as the divisor below, so the page count always
     * matches the requested size. A pageSize of 0 would make onSuccess throw ArithmeticException.
     */
    public void getBalanceListInfo(int page,final int pageSize){
        ProgressDialogManage.getInstance().createDialog();
        RetrofitHelper.getInstance()
                .getService(ApiService.class)
                .getWithdrawalListInfo("users/withdrawal_list",page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<WithdrawalListInfoBean>>>() {

                    @Override
                    public void onSuccess(BaseResp<List<WithdrawalListInfoBean>> result) {
                        ProgressDialogManage.getInstance().disMiss();
                        int totalPage=result.getTotal();
                        // Ceiling division. For example, with pageSize 15, a total of 40 becomes
                        // 40/15+1 = 3 pages, and 30 becomes 2.
                        if (totalPage%pageSize==0){
                            totalPage=totalPage/pageSize;
                        }else {
                            totalPage=totalPage/pageSize+1;
                        }
                        // The response's total is overwritten with the page count, so the view
                        // reads pages, not items, from getTotal.
                        result.setTotal(totalPage);
                        getView().showBalanceListInfo(result);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ProgressDialogManage.getInstance().disMiss();
                    }
                });
    }
}
