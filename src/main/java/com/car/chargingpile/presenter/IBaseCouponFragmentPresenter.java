/*
 * Builds the coupon list for a coupon fragment one page at a time, and lets the user claim a
 * coupon. Each page's results are wrapped in TestCouponBean objects and appended to one shared
 * list. The whole list is then handed to the view together with the request that produced it. The
 * first page of the "all" type chains two requests: available coupons first, then the coupon list.
 * Every other request fetches only the coupon list. Callers call resetData before a fresh load and
 * loadMoreData before asking for the next page.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;
import com.car.chargingpile.bean.resp.AvailableCouponResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.CouponListResp;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IBaseCouponFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IBaseCouponFragmentPresenter extends BasePresenter<IBaseCouponFragment> {

    /**
     * This is an offset, not a page number. It starts at 0 and grows by pageSize on each
     * loadMoreData. getCouponList treats a request index of 0 as the first page.
     */
    private int pageIndex;         //分页的index
    /**
     * Results from every page are appended here and stay until resetData clears them. The same
     * list instance is passed to the view on each update.
     */
    private List<TestCouponBean> testCouponBeanList=new ArrayList<TestCouponBean>();
    private int pageSize=10;
    public int getPageIndex() {
        return pageIndex;
    }
    public int getPageSize() {
        return pageSize;
    }

    public void loadMoreData() {
        // With pageSize 10 this steps 0 -> 10 -> 20. Only the request's own index is sent to the
        // server, so this value matters only through getPageIndex.
        pageIndex = pageIndex + pageSize;
    }

    public void resetData() {
        pageIndex=0;
        testCouponBeanList.clear();
    }


    /**
     * Runs only for the first "all" page. Both requests are built up front, but the coupon-list
     * call starts only when flatMap returns it, after the available-coupons response arrives. So
     * available entries always come before coupon-list entries in the shared list.
     */
    private void getAvailableCoupon(final CouponListReq req){
        Observable<BaseResp<List<AvailableCouponResp>>> availableCoupons = RetrofitHelper.getInstance().getService(ApiService.class)
                .getAvailableCoupon("coupon/available_coupon")
                .subscribeOn(Schedulers.io());
        Map<String, String> map = new HashMap<>();
        map.put("coupon_type", String.valueOf(req.getCoupon_type()));
        map.put("pageIndex", String.valueOf(req.getPageIndex()));
        map.put("pageSize",String.valueOf(req.getPageSize()));
        final Observable<BaseResp<List<CouponListResp>>> couponList = RetrofitHelper.getInstance().getService(ApiService.class)
                .getCouponList("coupon/coupon_list",map)
                .subscribeOn(Schedulers.io());
        //先获取可用优惠券列表，再接着获取全部优惠券列表，完毕后，刷新列表
        availableCoupons
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Function<BaseResp<List<AvailableCouponResp>>, ObservableSource<BaseResp<List<CouponListResp>>>>() {
                @Override
                public ObservableSource<BaseResp<List<CouponListResp>>> apply(BaseResp<List<AvailableCouponResp>> listBaseResp) throws Exception {
                    // Null data adds nothing, but the chain still goes on to the coupon-list
                    // request.
                    if(listBaseResp.getData()!=null){
                        for(AvailableCouponResp availableCoupon:listBaseResp.getData()){
                            TestCouponBean testCouponBean=new TestCouponBean();
                            testCouponBean.setAvailableCouponResp(availableCoupon);
                            testCouponBeanList.add(testCouponBean);
                        }
                    }
                    return couponList;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResp<List<CouponListResp>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BaseResp<List<CouponListResp>> resp) {
                    if(resp.getData()!=null){
                        for(CouponListResp couponListResp:resp.getData()){
                            TestCouponBean testCouponBean=new TestCouponBean();
                            testCouponBean.setCouponListResp(couponListResp);
                            testCouponBeanList.add(testCouponBean);
                        }
                    }
                    // The list is filled whether or not a view is attached; only the view update
                    // is skipped when it is detached.
                    if(isAttach()){
                        getView().getCouponListResult(testCouponBeanList,req);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error in either request ends the chain. The view still gets the current
                    // list, which may already hold available coupons added before the failure.
                    if(isAttach()){
                        getView().getCouponListResult(testCouponBeanList,req);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
    }

    public void getCouponList(final CouponListReq req){
            // Only type ALL at index 0 takes the two-request path. For example, ALL at index 10,
            // or any other type at index 0, uses the single coupon-list request.
            if(req.getCoupon_type()== CouponListReq.TYPE_ALL&&req.getPageIndex()==0){
                getAvailableCoupon(req);
            }else {
                getItemCoupon(req).subscribe(new ApiSubscriberCallBack<BaseResp<List<CouponListResp>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<CouponListResp>> resp) {
                        // Null data appends nothing, and the view is still refreshed with the list
                        // as it stands.
                        if(resp.getData()!=null){
                            for(CouponListResp couponListResp:resp.getData()){
                                TestCouponBean testCouponBean=new TestCouponBean();
                                testCouponBean.setCouponListResp(couponListResp);
                                testCouponBeanList.add(testCouponBean);
                            }
                        }
                        if(isAttach()){
                            getView().getCouponListResult(testCouponBeanList,req);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if(isAttach()){
                            // On failure the view receives the unchanged list, so it can end its
                            // loading state.
                            getView().getCouponListResult(testCouponBeanList,req);
                        }
                    }
                });
            }
    }
    /**
     * Returns an observable without subscribing, so no request is sent until the caller
     * subscribes. Results arrive on the main thread.
     */
    private Observable<BaseResp<List<CouponListResp>>> getItemCoupon(CouponListReq req){
        Map<String, String> map = new HashMap<>();
        map.put("coupon_type", String.valueOf(req.getCoupon_type()));
        map.put("pageIndex", String.valueOf(req.getPageIndex()));
        map.put("pageSize",String.valueOf(req.getPageSize()));
        return RetrofitHelper.getInstance().getService(ApiService.class)
                .getCouponList("coupon/coupon_list",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //获取优惠券
    public void receiveCoupon(int coupon_id){
        // Claims the coupon with this id. On success the server's message is toasted and true is
        // reported to the view. On failure the failure message is toasted and false is reported.
        RetrofitHelper.getInstance().getService(ApiService.class).receiveCoupon("coupon/receive_coupon",coupon_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        ToastUtils.showMessage(resp.getMsg());
                        if(isAttach()){
                            getView().receiveCouponResult(true);
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.showMessage(msg);
                        getView().receiveCouponResult(false);
                    }
                });
    }
}
