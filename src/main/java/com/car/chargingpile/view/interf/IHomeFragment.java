/*
 * View contract extending BaseView with eleven callbacks, each delivering its own kind of result:
 * home ads with a local size, articles, an activity, a service number, stations, a station order,
 * an order number with a type, charging order details, cities and app categories.
 * getArticleCateListResult is the only one that takes no parameters, so it signals completion
 * without carrying data.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.CityBean;
import com.car.chargingpile.bean.req.StationOrderResp;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.bean.resp.HomeAdResp;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;
import com.car.chargingpile.bean.resp.ServiceNumberRespBean;
import com.car.chargingpile.bean.resp.StationHomeReap;

import java.util.ArrayList;
import java.util.List;

public interface IHomeFragment extends BaseView {
    void getHomeAdResult(List<HomeAdResp> homeAdRespList, int localSize);

    void getArticleListResult(List<ArticleResp> articleRespList);

    void getActivityResult(HomeActivityResp activityResp);

    void getArticleCateListResult();

    void getServiceNumber(ServiceNumberRespBean data);

    void getStationResult(List<StationHomeReap> list);

    void getStationOrderResult(StationOrderResp data);

    void getOrderNo(String orderNo, int type);

    void getChargingOrderInfo(OrderDetailRespNewBean respBean);

    /**
     * Receives one located city and, separately, an ArrayList of station cities.
     */
    void getCityResult(CityBean locationCity, ArrayList<CityBean> stationCityList);

    void getAppCateListResult(List<AppCateResp> list);
}
