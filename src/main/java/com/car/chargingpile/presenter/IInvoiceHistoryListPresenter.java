/*
 * Loads the user's invoice history one page at a time from Invoices/invoices_list, after checking
 * for a network connection. Callers move the page counter with loadMoreData or resetData before
 * calling getInvoiceList, which sends the current page number and page size. Each successful
 * response replaces the held list with that page's items. The view reads them back through getData
 * after updateInvoiceList reports success.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.InvoiceHistoryBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IapplyInvoiceList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IInvoiceHistoryListPresenter extends BasePresenter<IapplyInvoiceList> {


    private int pageIndex = 1; // 当前页

    private int pageSize = 10;// 每页显示个数

    private List<InvoiceHistoryBean> listBeans = new ArrayList<>();


    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void loadMoreData() {
        // Only advances the counter. No request is made until getInvoiceList is called.
        pageIndex++;
    }

    public void resetData() {
        pageIndex = 1;
        listBeans.clear();
    }


    public void getInvoiceList() {
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageSize", "" + pageSize);
        hashMap.put("pageIndex", "" + pageIndex);
        RetrofitHelper.getInstance().getService(ApiService.class).getInvoiceList("Invoices/invoices_list", hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResp<List<InvoiceHistoryBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<InvoiceHistoryBean>> resp) {
                // Exceptions thrown while handling the data, including any from the view callback,
                // are printed instead of propagating out of onSuccess.
                try {
                    if (resp.getData() != null) {
                        // The list is cleared first, so it holds only the items of the page just
                        // loaded.
                        listBeans.clear();
                        listBeans.addAll(resp.getData());
                        getView().updateInvoiceList(true);
                    } else {
                        // A response without data rolls the page counter back while it is
                        // positive, so the next loadMoreData asks for the same page again.
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                        if (isAttach()) {

                            getView().updateInvoiceList(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String code, String message) {
                // Same rollback as for a response without data, so a retry requests the page that
                // failed.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                getView().updateInvoiceList(false);
            }
        });

    }


    public List<InvoiceHistoryBean> getData() {
        return listBeans;

    }
}
