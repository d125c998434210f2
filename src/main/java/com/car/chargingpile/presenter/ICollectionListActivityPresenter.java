/*
 * Pages through the user's favourite stations, sending the current longitude and latitude with
 * each request. A reset call starts again at page 1 with an empty list. Any other call moves to
 * the next page and appends its items to the list built so far. While the view is attached, it
 * gets the whole list on success or null on failure.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.map.gaode.GaodeLocationManager;
import com.car.chargingpile.view.interf.ICollectionListActivityView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ICollectionListActivityPresenter extends BasePresenter<ICollectionListActivityView> {

    private int pageIndex = 1; // 当前页

    private int pageSize = 10;// 每页显示个数

    private List<StationHomeReap> listBeans = new ArrayList<>();

    /**
     * 获取我的收藏
     */
    public void getCollect(boolean isReset) {
        // Example: a reset loads page 1, and two later non-reset calls request pages 2 and 3.
        if (isReset) {
            pageIndex = 1;
            listBeans.clear();
        } else {
            // Incremented before the request is sent, so onFailure has to roll back a failed page.
            pageIndex++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("longitude", String.valueOf(GaodeLocationManager.getInstance().getLongitude()));
        map.put("latitude", String.valueOf(GaodeLocationManager.getInstance().getLatitude()));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageIndex", String.valueOf(pageIndex));
        Observable<BaseResp<List<StationHomeReap>>> observable = RetrofitHelper.getInstance().getService(ApiService.class).collectionList("users/collection_list", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<StationHomeReap>>>() {
            @Override
            public void onSuccess(BaseResp<List<StationHomeReap>> resp) {
                if (isAttach()) {
                    if (resp.getData() != null && resp.getData() != null) {
                        listBeans.addAll(resp.getData());
                    }
                    // Sends the full list collected so far, not only the items of the new page.
                    getView().getCollectListResult(listBeans);

                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Undoes the increment after a failed next-page load, so the next call asks for
                // the same page again. A reset load stays at page 1.
                if (!isReset && pageIndex > 1) {
                    pageIndex--;
                }
                if (isAttach()) {
                    getView().getCollectListResult(null);
                }
            }
        });
    }
}
