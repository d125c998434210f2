/*
 * Loads all car brands grouped by first letter and flattens them into rows for a sectioned list
 * with a letter index. It also filters the brands by name for search. getCarBrand fetches the
 * data, then getCarList builds the rows and the letter list before telling the view.
 * getCarBrandAdapterBeans, getRightText and getSeaList read the state that getCarList builds.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.CarBrandAdapterBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.CarBrandResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ICarBrandActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ICarBeandPresenter extends BasePresenter<ICarBrandActivity> {

    /**
     * Holds the section headers of the latest search result; each getSeaList call rebuilds it.
     */
    private List<String> tempRightList;
    private List<CarBrandAdapterBean> carBrandAdapterBeans;
    /**
     * One letter per group, in response order, so entry i names the i-th header row in
     * carBrandAdapterBeans.
     */
    private List<String> carRightList;

    public void getCarBrand() {
        Observable<BaseResp<CarBrandResp>> baseRespObservable = RetrofitHelper.getInstance().getService(ApiService.class).getCarBrand("vehicle/car_brand");
        RetrofitHelper.getInstance().doRequest(baseRespObservable, new ApiSubscriberCallBack<BaseResp<CarBrandResp>>() {
            @Override
            public void onSuccess(BaseResp<CarBrandResp> baseResp) {
                if(baseResp!=null && baseResp.getData()!=null){
                    CarBrandResp carBrandResp = baseResp.getData();
                    getCarList(carBrandResp);
                } else {
                    getView().getCarListFinish(false);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                getView().getCarListFinish(false);
            }
        });
    }

    public void getCarList(CarBrandResp resp) {
        // Both lists are rebuilt from scratch on each call, so loading again does not duplicate
        // rows.
        carBrandAdapterBeans = new ArrayList<>();
        carRightList = new ArrayList<>();
        for (CarBrandResp.AllBrandBean brandBeans : resp.getAll_brand()) {
            List<CarBrandResp.AllBrandBean.CharsBean> charsBeans = brandBeans.getChars();
            CarBrandAdapterBean carBrandAdapterBean = new CarBrandAdapterBean();
            carBrandAdapterBean.setTitle(brandBeans.getChar_name());
            // Type 1 is a letter header and type 0 is a brand row. Each header is added before the
            // brands in its group.
            carBrandAdapterBean.setType(1);
            carRightList.add(brandBeans.getChar_name());
            carBrandAdapterBeans.add(carBrandAdapterBean);
            for (CarBrandResp.AllBrandBean.CharsBean charsBean : charsBeans) {
                CarBrandAdapterBean charsAdapterBean = new CarBrandAdapterBean();
                charsAdapterBean.setCharsBean(charsBean);
                charsAdapterBean.setType(0);
                carBrandAdapterBeans.add(charsAdapterBean);
            }
        }
        getView().getCarListFinish(true);
    }

    public List<CarBrandAdapterBean> getCarBrandAdapterBeans() {
        return carBrandAdapterBeans;
    }

    public String getRightText(int firstLetter) {
        // The argument is a position in the letter list. List.get throws IndexOutOfBoundsException
        // if it is out of range.
        return carRightList.get(firstLetter);
    }

    public List<CarBrandAdapterBean> getSeaList(String value) {
        List<CarBrandAdapterBean> carList = new ArrayList<>();
        tempRightList = new ArrayList<>();
        for (CarBrandAdapterBean item : carBrandAdapterBeans) {
            // Header rows are skipped because they have no chars bean. Matching works both ways:
            // the brand name contains the query, or the query contains the brand name. For
            // example, the query "BMW X" matches the brand "BMW". An empty query matches every
            // brand.
            if (item.getCharsBean() != null && (item.getCharsBean().getName().contains(value) || value.contains(item.getCharsBean().getName()))) {
                // A header is added for each distinct pinyin value, just before the first matching
                // brand that has it. Later matches with the same value are added without a new
                // header.
                if (!tempRightList.contains(item.getCharsBean().getSpinyin())) {
                    tempRightList.add(item.getCharsBean().getSpinyin());
                    CarBrandAdapterBean carBrandAdapterBean = new CarBrandAdapterBean();
                    carBrandAdapterBean.setType(1);
                    carBrandAdapterBean.setTitle(item.getCharsBean().getSpinyin());
                    carList.add(carBrandAdapterBean);
                }
                carList.add(item);
            }
        }
        return carList;
    }

}
