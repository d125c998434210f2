/*
 * Loads the sub-brand groups for a brand, keeps them, and flattens them into header and item rows.
 * After a load the view is told whether it succeeded, and can then read the rows through
 * getCarSonList.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.CarSonBean;
import com.car.chargingpile.bean.CarSonItemBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ICarBrandActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ICarBeandSonPresenter extends BasePresenter<ICarBrandActivity> {

    /**
     * Cleared at the start of every success callback. onFailure leaves the previous groups in
     * place.
     */
    private List<CarSonBean> carSonBeans = new ArrayList<>();

    public List<CarSonItemBean> getCarSonList() {
        // Each group gives one type 1 header row titled with big_name, followed by one type 2 row
        // per item. For example, two groups with 3 and 1 items give 6 rows.
        List<CarSonItemBean> carSonItemBeans = new ArrayList<>();
        for (CarSonBean carSonBean:carSonBeans) {
            CarSonItemBean carSonItemBean = new CarSonItemBean();
            carSonItemBean.setIds(null);
            carSonItemBean.setType(1);
            carSonItemBean.setTitle(carSonBean.getBig_name() );
            carSonItemBeans.add(carSonItemBean);
            for (CarSonBean.Items items:carSonBean.getLists()) {
                CarSonItemBean sonItemBean = new CarSonItemBean();
                sonItemBean.setIds(items.getId());
                sonItemBean.setTitle(items.getName());
                sonItemBean.setType(2);
                carSonItemBeans.add(sonItemBean);
            }
        }
        return carSonItemBeans;
    }

    public void getCarSon(String brand_son_id) {
        Observable<BaseResp<List<CarSonBean>>> baseRespObservable = RetrofitHelper.getInstance().getService(ApiService
                .class).getCarBrandSon("vehicle/select_brand_son", brand_son_id);
        RetrofitHelper.getInstance().doRequest(baseRespObservable, new ApiSubscriberCallBack<BaseResp<List<CarSonBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<CarSonBean>> baseResp) {
                // The list is cleared before the null check, so a null response or null data
                // leaves it empty and reports failure.
                carSonBeans.clear();
                if(baseResp!=null && baseResp.getData()!=null){
                    carSonBeans.addAll(baseResp.getData());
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
