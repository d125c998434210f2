/*
 * Loads charging stations page by page into one growing list, and lets the user collect a station.
 * Across calls getStationList keeps the page number and the accumulated list. Each successful page
 * is appended, and the whole list is given to the view, not just the new page. Filters: order type
 * is always sent; rechargeWay only when nonzero; search only when non-empty, and that search is
 * also saved to history. The region code comes from HomeFragment.currCity when it is set, along
 * with the current coordinates. A failure sends the view null. collectionStation shows the
 * progress dialog and reports true or false.
 */
package com.car.chargingpile.presenter;

import android.text.TextUtils;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.CollectionStationReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.manager.CgSeachManager;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.map.gaode.GaodeLocationManager;
import com.car.chargingpile.utils.room.SeachItem;
import com.car.chargingpile.view.fragment.HomeFragment;
import com.car.chargingpile.view.interf.IPowerStationFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerStationFragmentPresenter extends BasePresenter<IPowerStationFragment>{

    /**
     * 1-based page number shared by successive getStationList calls.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * Holds every page loaded since the last refresh and is cleared only by a refresh. The view is
     * given this same list instance each time.
     */
    private List<StationHomeReap> listBeans = new ArrayList<>();

    public PowerStationFragmentPresenter() {
    }

    public void getStationList(final boolean refresh, int orderType, int rechargeWay, String search){

        // A refresh restarts at page 1 and clears what was collected. Otherwise the page number
        // moves forward before the request and is rolled back if it fails.
        if (refresh){
            pageIndex = 1;
            listBeans.clear();
        }else {
            pageIndex ++;
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("order_type", String.valueOf(orderType));
        // Zero means no recharge-way filter, so the key is left out.
        if (rechargeWay != 0){
            map.put("rechargeWay", String.valueOf(rechargeWay));
        }
        if (!TextUtils.isEmpty(search)){
            map.put("search", String.valueOf(search));
            // The search term is saved to history before the request, so it is kept even if the
            // request fails.
            SeachItem item = new SeachItem();
            item.setSeachItem(search);
            CgSeachManager.getInstance().insertSeachItem(item);
        }
        // Uses the city held in HomeFragment's static field; with no city chosen, no region code
        // is sent.
        if (HomeFragment.currCity != null){
            map.put("regionCode", String.valueOf(HomeFragment.currCity.getRegionCode()));
        }
        // Sends whatever coordinates the location manager currently holds, in
        // longitude-then-latitude order.
        map.put("longitude", String.valueOf(GaodeLocationManager.getInstance().getLongitude()));
        map.put("latitude",  String.valueOf(GaodeLocationManager.getInstance().getLatitude()));

        Observable<BaseResp<List<StationHomeReap>>> stationList = RetrofitHelper
                .getInstance()
                .getService(ApiService.class)
                .getStationList("Station/Station_list",map);
        RetrofitHelper.getInstance().doRequest(stationList,new ApiSubscriberCallBack<BaseResp<List<StationHomeReap>>>() {

            @Override
            public void onSuccess(BaseResp<List<StationHomeReap>> resp) {
                if (isAttach()) {
                    // Null data appends nothing, but the view is still given the current list
                    // below.
                    if (resp.getData()!=null && resp.getData() != null) {
                        listBeans.addAll(resp.getData());
                    }
                    getView().getStationResult(listBeans);

                }
            }

            @Override
            public void onFailure(String errCode, String errorMsg) {
                // Undoes the advance made before the request. A load-more moves page 2 to 3; if it
                // fails, the page goes back to 2, so the next load-more asks for page 3 again. The
                // guard stops the page from dropping below 1.
                if (!refresh && pageIndex > 1) {
                    pageIndex --;
                }
                if (isAttach()) {
                    // Null tells the view the load failed, which is distinct from an empty list.
                    getView().getStationResult(null);
                }
            }
        });
    }

    /**
     * 收藏站点
     */
    public void collectionStation(int stationId){
        // The dialog is dismissed in both callbacks below.
        ProgressDialogManage.getInstance().createDialog();
        CollectionStationReq req = new CollectionStationReq();
        req.setStationId(stationId);
        Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .collectionStation("users/collection_station", req);
        RetrofitHelper.getInstance().doRequest(observable,new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                ProgressDialogManage.getInstance().disMiss();
                if (isAttach()) {
                    // True means the station was collected; false is sent from the failure path.
                    getView().getCollectionStationResult(true);
                }

            }

            @Override
            public void onFailure(String errCode, String errorMsg) {
                ProgressDialogManage.getInstance().disMiss();
                if (isAttach()) {
                    getView().getCollectionStationResult(false);
                }

            }
        });
    }
}
