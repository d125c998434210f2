/*
 * Loads the models under a car sub-brand, keeps the response, and flattens it into header and item
 * rows for a list. After a load the view is told whether it succeeded, and can then read the rows
 * through getCarKuanList.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.CarKuanBean;
import com.car.chargingpile.bean.CarKunItemBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ICarBrandActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ICarBeandKuanPresenter extends BasePresenter<ICarBrandActivity> {

    /**
     * Replaced by each successful response. A failed load keeps whatever was stored before.
     */
    private CarKuanBean carKuanBeans = new CarKuanBean();

    public List<CarKunItemBean> getCarKuanList() {
        // Builds one type 1 header row titled with big_name and no ids, then one type 2 row per
        // item with its id and name. For example, 3 items give 4 rows.
        List<CarKunItemBean> carKunItemBeans = new ArrayList<>();
        CarKunItemBean carKunItemBean = new CarKunItemBean();
        carKunItemBean.setIds(null);
        carKunItemBean.setType(1);
        carKunItemBean.setTitle(carKuanBeans.getBig_name() );
        carKunItemBeans.add(carKunItemBean);
        for (CarKuanBean.Items items:carKuanBeans.getLists()) {
            CarKunItemBean kunItemBean = new CarKunItemBean();
            kunItemBean.setIds(items.getId());
            kunItemBean.setTitle(items.getName());
            kunItemBean.setType(2);
            carKunItemBeans.add(kunItemBean);
        }
        return carKunItemBeans;
    }

    public void getCarKuan(String brand_son_id) {
        Observable<BaseResp<CarKuanBean>> baseRespObservable = RetrofitHelper.getInstance().getService(ApiService.class).getCarBrandKuan("vehicle/select_car_kuan", brand_son_id);
        RetrofitHelper.getInstance().doRequest(baseRespObservable, new ApiSubscriberCallBack<BaseResp<CarKuanBean>>() {
            @Override
            public void onSuccess(BaseResp<CarKuanBean> baseResp) {
                // A null response or null data is reported as failure, and the previously stored
                // data is kept.
                if(baseResp!=null && baseResp.getData()!=null){
                    carKuanBeans = baseResp.getData();
                    getView().getCarListFinish(true);
                }else {
                    getView().getCarListFinish(false);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                getView().getCarListFinish(false);
            }
        });
    }
}
