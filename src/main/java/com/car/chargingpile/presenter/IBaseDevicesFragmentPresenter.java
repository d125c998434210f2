/*
 * Loads a station's device list in pages of ten and hands the accumulated list to the view. A
 * first load restarts at page 1 and drops earlier results. Each later call requests the page after
 * the last one that was appended. On failure the view gets null instead of the list.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.DevicesResp;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBaseDevicesFragmentView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBaseDevicesFragmentPresenter extends BasePresenter<IBaseDevicesFragmentView> {
    /**
     * This starts at 1, is reset by a first load, and moves to the next page after each successful response.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * Every page is appended here. This same instance is returned by getListBeans and passed to
     * the view.
     */
    private List<DevicesResp> listBeans=new ArrayList<DevicesResp>();
    //获取设备列表
   public void getDevicesList(boolean firstLoading,int id,int state){
        if(firstLoading){
            pageIndex=1;
            listBeans.clear();
        }
        // The station id and state are sent as strings together with the current page.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("state", String.valueOf(state));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageIndex", String.valueOf(pageIndex));
        Observable<BaseResp<List<DevicesResp>>> baseRespObservable = RetrofitHelper.getInstance().getService(ApiService.class).getDevicesList("station/device_list",map);
        RetrofitHelper.getInstance().doRequest(baseRespObservable, new ApiSubscriberCallBack<BaseResp<List<DevicesResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<DevicesResp>> resp) {
                // If the view is detached, the response is dropped: nothing is appended and
                // pageIndex does not move, so the next call asks for the same page again.
                if (isAttach()){
                    if(resp.getData()!=null){
                            if(resp.getData()!=null){
                                listBeans.addAll(resp.getData());
                                // The page advances only on non-null data, so an empty list still
                                // moves it, for example from 1 to 2.
                                pageIndex++;
                            }
                    }
                    getView().getDevicesListResult(listBeans);
                }

            }
            @Override
            public void onFailure(String code, String msg) {
                if(isAttach()){
                    // The stored list and page are left as they were, so a retry requests the same
                    // page.
                    getView().getDevicesListResult(null);
                }
            }
        });
    }
    public List<DevicesResp> getListBeans() {
        return listBeans;
    }
}
