/*
 * Coupon list of type TYPE_USED with no item actions. Each non-empty result replaces the adapter
 * data. An empty result shows the nothing text only when the request's page index was 0.
 */
package com.car.chargingpile.view.fragment.coupon;

import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;

import java.util.List;

public class EUserCouponFragment extends BaseCouponFragment {

    @Override
    public void getCouponListResult(List<TestCouponBean> testCouponBeans, CouponListReq couponListReq) {
        // super stops the refresh and load-more indicators before the rows change.
        super.getCouponListResult(testCouponBeans, couponListReq);
        if(testCouponBeans!=null&&testCouponBeans.size()>0){
            setNothing(false);
            getBaseCouponAdapter().setNewData(testCouponBeans);
        }
        else {
            if(couponListReq.getPageIndex()==0){
                setNothing(true);
            }
        }
    }

    @Override
    public int getCouType() {
        return CouponListReq.TYPE_USED;
    }
}
