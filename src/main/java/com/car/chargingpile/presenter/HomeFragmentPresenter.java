/*
 * Fetches the home screen's data from the server and hands each result to the IHomeFragment view:
 * article categories and articles, ads, nearby stations, the station order, a charging order's
 * detail, the city list, app categories, the activity, a recharge order number and the service
 * number. Each request method builds its parameters, sends the call through RetrofitHelper, and in
 * the callback checks isAttach() or getView() before calling the matching view method. Several
 * failure paths send null so the view can tell a failed request from an empty one. The station
 * request reads the current coordinates from GaodeLocationManager and the region from the static
 * HomeFragment.currCity. getCity resets currCity and cityList, fills them from the reply, and
 * passes those same instances to the view.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.CityBean;
import com.car.chargingpile.bean.HomeAdapterItamBean;
import com.car.chargingpile.bean.req.GetAppCateReq;
import com.car.chargingpile.bean.req.GetOrderNoReqBean;
import com.car.chargingpile.bean.req.PayReqBean;
import com.car.chargingpile.bean.req.StationOrderResp;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.car.chargingpile.bean.resp.ArticleCateListResp;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.bean.resp.HomeAdResp;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;
import com.car.chargingpile.bean.resp.OrderNoRespBean;
import com.car.chargingpile.bean.resp.ServiceNumberRespBean;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.manager.ArticleCateManager;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.StringUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.map.gaode.GaodeLocationManager;
import com.car.chargingpile.view.fragment.HomeFragment;
import com.car.chargingpile.view.interf.IHomeFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragment> {
    private List<StationHomeReap> listBeans = new ArrayList<>();
    /**
     * City matched by the last getCity reply, or the fixed fallback city; set back to null at the
     * start of every getCity call.
     */
    private CityBean currCity;
    /**
     * Every city from the last getCity reply, across all groups in the response; cleared when
     * getCity starts and passed to the view as this same instance.
     */
    private ArrayList<CityBean> cityList = new ArrayList<>();

    /**
     * Sends no request and returns a new list on each call: eight shortcut entries, each pairing a
     * drawable resource with its label, in the order they are added below.
     */
    public List<HomeAdapterItamBean> getItemData() {
        List<HomeAdapterItamBean> list = new ArrayList<>();

        HomeAdapterItamBean bean = new HomeAdapterItamBean(R.mipmap.icon_scan, "扫一扫");
        HomeAdapterItamBean bean1 = new HomeAdapterItamBean(R.mipmap.icon_dianzfound, "电站搜索");
        HomeAdapterItamBean bean2 = new HomeAdapterItamBean(R.mipmap.iocn_daohangmap, "一键导航");
        HomeAdapterItamBean bean3 = new HomeAdapterItamBean(R.mipmap.iocn_chongdian, "最近充电");
        HomeAdapterItamBean bean4 = new HomeAdapterItamBean(R.mipmap.icon_chongzhi, "充值");
        HomeAdapterItamBean bean5 = new HomeAdapterItamBean(R.mipmap.iocn_dingdan, "我的订单");
        HomeAdapterItamBean bean6 = new HomeAdapterItamBean(R.mipmap.icon_con, "优惠券");
        HomeAdapterItamBean bean7 = new HomeAdapterItamBean(R.mipmap.icon_shoucang, "我的收藏");

        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        return list;
    }

    /**
     * Stores the categories in the ArticleCateManager singleton before notifying the view, and
     * getArticleCateListResult takes no argument, so the view must read them from the manager.
     * They are stored even when the view is detached or the list is null, but the view is told
     * only when the list is non-null. Failures are ignored.
     */
    public void getArticleCateList() {
        Observable<BaseResp<List<ArticleCateListResp>>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getArticleCateList("article/article_cate_list");
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<ArticleCateListResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<ArticleCateListResp>> response) {
                try {
                    if (response != null) {
                        List<ArticleCateListResp> list = response.getData();
                        ArticleCateManager.getInstance().setArticleCateListResps(list);
                        if (list != null && isAttach()) {
                            getView().getArticleCateListResult();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    public void getArticleList(int id) {
        LogUtil.e("id=" + id);
        Map<String, String> map = new HashMap<>();

        // Home articles always ask for page 0 with ten items and isHome set to 1, so only the
        // first page of the given category is fetched.
        map.put("cate_id", "" + id);

        map.put("pageIndex", "" + 0);
        map.put("pageSize", "" + 10);
        map.put("isHome", "" + 1);


        Observable<BaseResp<List<ArticleResp>>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getArticleList("article/article_list", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<ArticleResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<ArticleResp>> response) {
                // The data is passed on as it is, so the view may receive null when the reply
                // carries no list.
                if (isAttach())
                    getView().getArticleListResult(response.getData());
            }

            @Override
            public void onFailure(String code, String msg) {
                LogUtil.e("onFailure:" + msg);
            }
        });
    }

    /**
     * adType goes back to the view on both success and failure, so the view can tell which ad slot
     * a reply belongs to; on failure the list is null.
     */
    public void getHomeAd(int regionCode, int adType) {
        Map<String, String> map = new HashMap<>();
        map.put("regionCode", "" + regionCode);
        map.put("code", "" + adType);
        Observable<BaseResp<List<HomeAdResp>>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getadList("index/ad_list", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<HomeAdResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<HomeAdResp>> response) {
                try {
                    if (response != null && isAttach()) {
                        getView().getHomeAdResult(response.getData(), adType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isAttach()) {
                    getView().getHomeAdResult(null, adType);
                }
            }
        });
    }


    public void getStationList(int orderType, int rechargeWay) {
        // Replaced when the request is sent and again when each reply arrives, so the list the
        // view already holds is never emptied and overlapping replies do not add into one list.
        listBeans = new ArrayList<>();

        Map<String, String> map = new HashMap<>();
        // Coordinates are sent as text, with the current location from GaodeLocationManager.
        map.put("longitude", "" + GaodeLocationManager.getInstance().getLongitude());
        map.put("latitude", "" + GaodeLocationManager.getInstance().getLatitude());
        // With no current city the region code is left out and only the coordinates are sent.
        if (HomeFragment.currCity != null) {
            map.put("regionCode", "" + HomeFragment.currCity.getRegionCode());
        }

        Observable<BaseResp<List<StationHomeReap>>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getHomeStationList("Station/station_home_list", map);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<StationHomeReap>>>() {
            @Override
            public void onSuccess(BaseResp<List<StationHomeReap>> baseResp) {
                // Missing data becomes an empty list, not null, and the view gets null only from
                // onFailure, so it can tell an empty result from a failed request.
                if (isAttach()) {
                    listBeans = new ArrayList<>();
                    if(baseResp.getData()!=null){
                        if (baseResp.getData() != null) {
                            listBeans.addAll(baseResp.getData());
                        }
                    }
                    // The view receives the listBeans instance, which later getStationList
                    // calls replace rather than clear.
                    getView().getStationResult(listBeans);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isAttach()) {
                    getView().getStationResult(null);
                }
            }
        });
    }

    public void get_station_order() {
        // Longitude and latitude are passed as separate arguments rather than in a map; on failure
        // the view receives null.
        Observable<BaseResp<StationOrderResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .getStationOrder("index/get_station_order", GaodeLocationManager.getInstance().getLongitude(), GaodeLocationManager.getInstance().getLatitude());
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<StationOrderResp>>() {
            @Override
            public void onSuccess(BaseResp<StationOrderResp> baseResp) {
                if (isAttach()) {
                    getView().getStationOrderResult(baseResp.getData());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isAttach()) {
                    getView().getStationOrderResult(null);
                }
            }
        });
    }

    public void getActivityCouponCount() {

    }

    public void getChargingOrderInfo(String orderNo) {
        // Subscribes directly instead of going through doRequest. The request runs on the IO
        // scheduler and the callbacks run on the Android main thread, and the view is checked with
        // getView() != null.
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getOrderDetail("order/order_details", orderNo, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<OrderDetailRespNewBean>>() {
                    @Override
                    public void onSuccess(BaseResp<OrderDetailRespNewBean> baseResp) {
                        if (getView() != null) {
                            getView().getChargingOrderInfo(baseResp.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (getView() != null) {
                            getView().getChargingOrderInfo(null);

                        }
                    }
                });

    }

    /**
     * Matches the located city name against the region list by substring in both directions. For
     * example, the input "Foo City" matches a region named "Foo", and so would a region named "Foo
     * City North". The view always receives a non-null city.
     */
    public void getCity(final String city) {
        cityList.clear();
        currCity = null;
        // The data is not typed here. It is read as a map whose values are lists of cities, so the
        // generic BaseResp is used and the lists are parsed by hand.
        final Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class).getCity("region/region_list");
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                if (isAttach()) {
                    Gson gson = new Gson();
                    Object object = baseResp.getData();
                    // The data is turned back into JSON and split into entries by
                    // StringUtils.getMapForJson, and each entry's value is parsed as a list of
                    // CityBean. Group order follows the map that helper returns.
                    for (Map.Entry<String, Object> objectEntry : StringUtils.getMapForJson(gson.toJson(object)).entrySet()) {
                        List<CityBean> list = gson.fromJson(objectEntry.getValue().toString(), new TypeToken<List<CityBean>>() {
                        }.getType());
                        for (CityBean bean : list) {
                            // The loop does not stop at the first match, so when several regions
                            // match, the last one read becomes currCity. Every bean is still added
                            // to cityList.
                            if (city.contains(bean.getRegionName()) || bean.getRegionName().contains(city)) {
                                currCity = bean;
                            }
                            cityList.add(bean);
                        }
                    }
                    // When no region matched, a fixed city with region code 310100 is used, so
                    // getCityResult never receives null.
                    if (currCity == null) {
                        currCity = new CityBean();
                        currCity.setRegionCode(310100);
                        currCity.setRegionName("上海市");
                    }
                    getView().getCityResult(currCity, cityList);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isAttach()) {
                    // currCity was reset when the call started, so a failure normally reports the
                    // fixed fallback city and the cityList cleared at the start.
                    if (currCity == null) {
                        currCity = new CityBean();
                        currCity.setRegionCode(310100);
                        currCity.setRegionName("上海市");
                    }
                    getView().getCityResult(currCity, cityList);

                }
            }
        });
    }

    public void getAppCateList() {
        GetAppCateReq bean = new GetAppCateReq();
        bean.setType(0);
        // The category type is sent as the literal 0 argument, and the list is forwarded even when
        // it is null. Failures are ignored.
        Observable<BaseResp<List<AppCateResp>>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getappCate("app_cates/app_cate_list", 0);
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<List<AppCateResp>>>() {
            @Override
            public void onSuccess(BaseResp<List<AppCateResp>> response) {
                try {
                    if (response != null) {
                        List<AppCateResp> list = response.getData();
                        if (isAttach()) {
                            getView().getAppCateListResult(list);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    public void getActivity() {
        Observable<BaseResp<HomeActivityResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getActivity("activity/getActivity", new HashMap<>());
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<HomeActivityResp>>() {
            @Override
            public void onSuccess(BaseResp<HomeActivityResp> response) {
                try {
                    // Only a non-null activity is forwarded; an empty reply and a failure both
                    // leave the view untouched.
                    if (response != null && response.getData() != null) {
                        getView().getActivityResult(response.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    public void getOrderNo(double price, final int payMethod, int id) {
        LogUtil.e("id:"+id);
        GetOrderNoReqBean bean = new GetOrderNoReqBean();

        // The recharge request carries the given id and a clientId of 1.
        bean.setId(id);
        bean.setClientId(1);
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getOrderNo("users/user_recharge", bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<OrderNoRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<OrderNoRespBean> baseResp) {
                        if (isAttach() && baseResp.getData() != null) {
                            // payMethod is passed back with the order number so the view knows
                            // which payment to start. A reply without data and a failure both
                            // produce only a log line.
                            getView().getOrderNo(baseResp.getData().getOrder_no(), payMethod);
                        }


                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtil.e("msg:" + msg);


                    }
                });

    }

    public void getPayParam(int paymentType, String orderNo) {
        PayReqBean bean = new PayReqBean();
        bean.setType(paymentType);
        bean.setOrder_no(orderNo);

    }

    public void getServiceNumber() {
        RetrofitHelper.getInstance().getService(ApiService.class)
                .getServiceNumber("index/to_configure")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<ServiceNumberRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<ServiceNumberRespBean> baseResp) {

                        if (isAttach()) {
                            // The data may be null and is forwarded as it is; failures are
                            // ignored.
                            getView().getServiceNumber(baseResp.getData());
                        }

                    }

                    @Override
                    public void onFailure(String code, String msg) {


                    }
                });
    }
}
