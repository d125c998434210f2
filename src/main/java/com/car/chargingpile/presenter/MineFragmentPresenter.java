/*
 * Feeds the IMineFragment screen with a fixed list of menu icons, the current user's profile, the
 * user's car list and a category list from app_cates. getUserInfo and getCarList first check
 * connectivity, and when offline they show a network-error toast and return before any request is
 * made. The carlist field is shared by getCarList, which refills it from the server, and
 * getCarData, which returns it and inserts a blank placeholder when it is empty.
 */
package com.car.chargingpile.presenter;

import android.annotation.SuppressLint;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.bean.MineAdapterIconBean;
import com.car.chargingpile.bean.req.GetAppCateReq;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IMineFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MineFragmentPresenter extends BasePresenter<IMineFragment> {

    /**
     * Kept across calls and returned by reference from getCarData, so the view and this presenter
     * hold the same list object.
     */
    List<MineAdapterCarBean> carlist = new ArrayList<>();


    /**
     * Builds a new list on every call with eight entries in a fixed order, from 订单 to 意见反馈, each
     * pairing a mipmap drawable with its label.
     */
    public List<MineAdapterIconBean> getItemData(){
        List<MineAdapterIconBean> list = new ArrayList<>();
        MineAdapterIconBean one = new MineAdapterIconBean(R.mipmap.iocn_dingdan,"订单");
        MineAdapterIconBean two = new MineAdapterIconBean(R.mipmap.iocn_shangshi,"收藏");
        MineAdapterIconBean three = new MineAdapterIconBean(R.mipmap.icon_message,"消息");
        MineAdapterIconBean four = new MineAdapterIconBean(R.mipmap.icon_invent,"邀请好友");
        MineAdapterIconBean five = new MineAdapterIconBean(R.mipmap.icon_help,"帮助中心");
        MineAdapterIconBean six = new MineAdapterIconBean(R.mipmap.icon_kefu,"客服中心");
        MineAdapterIconBean sever = new MineAdapterIconBean(R.mipmap.icon_about,"关于我们");
        MineAdapterIconBean eight = new MineAdapterIconBean(R.mipmap.icon_sugust,"意见反馈");
        MineAdapterIconBean nine = new MineAdapterIconBean(R.mipmap.ic_suiche,"随车桩");

        // The order of these adds is the order the entries come back in.
        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);
        list.add(five);
        list.add(six);
        list.add(sever);
        list.add(eight);
        return list;
    }


    /**
     * 获取用户信息
     */
    @SuppressLint("CheckResult")
    public void getUserInfo(){
        // When offline, the method shows the network error toast and returns before building a
        // request, so no callback fires.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        RetrofitHelper.getInstance().getService(ApiService.class).getUserInfo("users/getUserInfo")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<User>>() {
                    @Override
                    public void onSuccess(BaseResp<User> baseResp) {
                        // The returned user is stored through CgUserManager first, and then the
                        // same object is passed to the view.
                        User user = baseResp.getData();
                        CgUserManager.getInstance().upDataUser(user);
                        getView().updateInfo(user);
                    }

                    // Failure is ignored, so neither the stored user nor the view changes.
                    @Override
                    public void onFailure(String errorCode, String message) {
                    }
                });
    }


    /**
     * 尝试获取车辆列表
     */
    @SuppressLint("CheckResult")
    public void getCarList(){
        // When offline, the method returns early and updateCarList is not called at all.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        RetrofitHelper.getInstance().getService(ApiService.class).getUserCarList("vehicle/car_lists")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<List<MineAdapterCarBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<MineAdapterCarBean>> listBaseResp) {
                        // Non-null data replaces carlist completely (clear, then addAll) and
                        // reports true. Null data or a failed call leaves carlist as it was and
                        // reports false. An empty but non-null list still reports true and leaves
                        // carlist empty.
                        if(listBaseResp.getData()!=null){
                            carlist.clear();
                            carlist.addAll(listBaseResp.getData());
                            getView().updateCarList(true);
                        }else{
                            getView().updateCarList(false);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        getView().updateCarList(false);
                    }
                });
    }

    public List<MineAdapterCarBean> getCarData(){
        // 没有车辆时放入一个空的占位项
        if(carlist.size()==0){
            // An empty list gets one default MineAdapterCarBean, so the returned list always has
            // at least one item; e.g. after a successful fetch of zero cars, getCarData returns a
            // list of size 1. The placeholder stays in carlist until the next successful
            // getCarList clears it.
            MineAdapterCarBean bean = new MineAdapterCarBean();
            carlist.add(bean);
        }

        return carlist;
    }


    @SuppressLint("CheckResult")
    public void getAppCateList() {

        GetAppCateReq req = new GetAppCateReq();
        req.setType(1);
        // The category type is passed to getappCate as the literal 1.
        Observable<BaseResp<List<AppCateResp>>> observableCate = RetrofitHelper.getInstance().getService(ApiService.class).getappCate("app_cates/app_cate_list", 1);
                RetrofitHelper.getInstance().doRequest(observableCate, new ApiSubscriberCallBack<BaseResp<List<AppCateResp>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<AppCateResp>> baseResp) {
                        //接口成功
                        if (baseResp != null) {
                            // isAttach() guards the view call, and any exception from reading or
                            // delivering the data is printed rather than propagated.
                            try {
                                List<AppCateResp> list = baseResp.getData();
                                if (isAttach()) {
                                    getView().getAppCateListResult(list);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Failures are ignored and the view is not notified.
                    @Override
                    public void onFailure(String errorCode, String message) {

                    }
                });

    }

}
