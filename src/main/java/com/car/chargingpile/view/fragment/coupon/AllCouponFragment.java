/*
 * Coupon list of type TYPE_ALL with a per-item action: claim a coupon, or post a go-to-station
 * event and leave the screen. It replaces the list on every non-empty result and requests the list
 * again after a claim.
 */
package com.car.chargingpile.view.fragment.coupon;

import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;
import com.car.chargingpile.view.adapter.BaseCouponAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllCouponFragment extends BaseCouponFragment {
    @Override
    public void initData() {
        super.initData();
        // Type 0 claims the coupon by its id. Type 1 posts the "enent_gotostation" event and
        // closes the host activity. Any other type does nothing.
        baseCouponAdapter.setOnStatusItemClickListener(new BaseCouponAdapter.OnStatusItemClickListener() {
            @Override
            public void onStatusClick(int type, TestCouponBean testCouponBean) {
                if(type==0){
                    mPresenter.receiveCoupon(testCouponBean.getAvailableCouponResp().getId());
                }
                else if(type==1){
                    //去充电
                    EventBus.getDefault().post(new EventBusBean("enent_gotostation"));
                    getActivity().finish();

                }
            }
        });

    }

    @Override
    public void getCouponListResult(List<TestCouponBean> testCouponBeans, CouponListReq couponListReq) {
        // super stops the refresh and load-more indicators first.
        super.getCouponListResult(testCouponBeans, couponListReq);
        if(testCouponBeans!=null&&testCouponBeans.size()>0){
            setNothing(false);
            getBaseCouponAdapter().setNewData(testCouponBeans);
        }
        else {
            // An empty result shows the nothing text only for page index 0. An empty later page
            // keeps the rows already shown.
            if(couponListReq.getPageIndex()==0){
                setNothing(true);
            }
        }
    }

    @Override
    public int getCouType() {
        return CouponListReq.TYPE_ALL;
    }

    @Override
    public void receiveCouponResult(boolean isSuccess) {
        super.receiveCouponResult(isSuccess);
        // Reloads through the refresh path whether or not the claim succeeded, so paging restarts
        // from the presenter's reset page.
        getCouponData(true);
    }
}
