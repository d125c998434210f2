/*
 * Loads the available car types from users/user_car_type through the shared request helper and
 * stores the returned list. The view is told through getCarListFinish whether the load worked, and
 * reads the list with getCarTypeBeans.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.CarTypeBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ICarTypeActivity;

import io.reactivex.Observable;

import java.util.List;

public class ICarTypePresenter extends BasePresenter<ICarTypeActivity> {


    /**
     * Null until the first successful load, then set to whatever data the response carries, which
     * may itself be null.
     */
    private List<CarTypeBean> carTypeList;

    public List<CarTypeBean> getCarTypeBeans() {
        return carTypeList;
    }

    public void getCarType() {
        Observable<BaseResp<List<CarTypeBean>>> observable = RetrofitHelper
                .getInstance().getService(ApiService.class).getCarType("users/user_car_type");

        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<CarTypeBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<CarTypeBean>> resp) {
                // A null response produces no view callback at all.
                if (resp != null) {
                    carTypeList = resp.getData();
                    getView().getCarListFinish(true);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure the server message is shown as a toast before the view is notified
                // with false.
                ToastUtils.showMessage(message);
                getView().getCarListFinish(false);
            }
        });
    }

}
