/*
 * Pages the server's invoice order list for the IapplyInvoiceList view. Paging state lives in
 * pageIndex, which starts at 1, and a fixed pageSize of 10. A caller moves pages with loadMoreData
 * or resetData, then calls getApplyInvoiceList, which stores the reply in listBeans. The view is
 * told updateInvoiceList(true) when data arrived and false otherwise, and it reads the rows
 * through getData.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.ApplyInvoiceBean;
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
import java.util.List;

public class IApplyInvoiceListPresenter extends BasePresenter<IapplyInvoiceList> {
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<ApplyInvoiceBean> listBeans = new ArrayList<>();

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Only advances the counter and sends no request; call getApplyInvoiceList afterwards to load
     * the new page.
     */
    public void loadMoreData() {
        pageIndex++;
    }

    /**
     * Clears the same list instance getData hands out, so a view holding it sees it empty at once.
     */
    public void resetData() {
        pageIndex = 1;
        listBeans.clear();
    }

    public void getApplyInvoiceList(int orderType, int openStatus) {
        // When offline it only shows a toast and returns. The view gets no callback and the page
        // index is not stepped back.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }

        RetrofitHelper.getInstance()
                .getService(ApiService.class).getMyCouponList("Invoices/order_list");

        // Filters travel in the path itself. With pageIndex 2, orderType 1 and openStatus 0 the
        // path is "Invoices/order_list?pageSize=10&pageIndex=2&orderType=1&openStatus=0".
        StringBuffer stringBuffer = new StringBuffer()
                .append("Invoices/order_list")
                .append("?pageSize=" + pageSize)
                .append("&pageIndex=" + pageIndex)
                .append("&orderType=" + orderType)
                .append("&openStatus=" + openStatus);
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getApplyInvoiceList(stringBuffer.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<ApplyInvoiceBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<ApplyInvoiceBean>> baseResp) {
                        try {
                            List<ApplyInvoiceBean> responseBean = baseResp.getData();
                            if (responseBean == null) {
                                //当前请求没有数据，重置请求页码
                                if (pageIndex > 0)
                                    pageIndex--;
                                if (isAttach())
                                    getView().updateInvoiceList(false);
                            } else {
                                // The list is cleared before the rows are added, so it holds only
                                // the latest page and never piles pages up.
                                listBeans.clear();
                                listBeans.addAll(responseBean);
                                getView().updateInvoiceList(true);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Steps the page back so that loadMoreData followed by another request
                        // asks for the same page again, for example from 3 back to 2. The index
                        // stops at 0.
                        if (pageIndex > 0)
                            pageIndex--;
                        getView().updateInvoiceList(false);

                    }
                });
    }

    public List<ApplyInvoiceBean> getData() {
        return listBeans;
    }
}
