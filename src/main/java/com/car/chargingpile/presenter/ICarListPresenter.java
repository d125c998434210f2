/*
 * Fetches the user's car list from vehicle/car_lists and keeps the last successful result in an
 * in-memory list. It first checks for a network connection. The view only learns through
 * updateCarList whether the load worked, and then reads the cars back with getCarData. That getter
 * therefore reflects the most recent successful call.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.ICarList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ICarListPresenter extends BasePresenter<ICarList> {

    /**
     * Replaced wholesale on each successful load and never appended to. A failed response or one
     * with null data leaves the previous contents in place.
     */
    private List<MineAdapterCarBean> listBeans = new ArrayList<>();

    public void getCarList() {
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        // The request runs on the IO scheduler and the callbacks on the Android main thread, so
        // the callbacks may touch the view directly.
        RetrofitHelper.getInstance().getService(ApiService.class).getUserCarList("vehicle/car_lists").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResp<List<MineAdapterCarBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<MineAdapterCarBean>> resp) {
                if (resp.getData() != null) {
                    listBeans.clear();
                    listBeans.addAll(resp.getData());
                    getView().updateCarList(true);
                } else {
                    getView().updateCarList(false);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                getView().updateCarList(false);
            }
        });
    }


    /**
     * Returns the field itself rather than a copy, so callers holding it see later reloads in
     * place.
     */
    public List<MineAdapterCarBean> getCarData() {
        return listBeans;

    }
}
