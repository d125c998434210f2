/*
 * Loads one page of photos for a station and gives the list to the photo fragment through
 * getStationPhotoResult. The request runs on the io scheduler with the result on the main thread.
 * Failures are ignored, so the fragment gets no callback for a page that fails.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.StationPhotoRespBean;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IStationPhotoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StationPhotoFragmentPresenter extends BasePresenter<IStationPhotoFragment> {


    /**
     * The page number is forwarded unchanged, and no page count is computed here, so the caller
     * decides when to stop paging.
     */
    public void getStationPhotoInfo(int stationId,int page){
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getStationPhotoInfo("station/station_photo",stationId,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<BaseResp<List<StationPhotoRespBean>>>() {
            @Override
            public void onSuccess(BaseResp<List<StationPhotoRespBean>> result) {
                getView().getStationPhotoResult(result.getData());
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }
}
