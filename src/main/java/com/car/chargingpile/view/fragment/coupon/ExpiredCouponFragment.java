/*
 * Shows coupons of the TYPE_EXPIRED kind in the shared coupon list: each non-empty result fills
 * the adapter, and the empty view appears only when the first page comes back empty.
 */
package com.car.chargingpile.view.fragment.coupon;

import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;

import java.util.List;

public class ExpiredCouponFragment extends BaseCouponFragment {
    @Override
    public void getCouponListResult(List<TestCouponBean> list,CouponListReq req){
        super.getCouponListResult(list,req);
        if (list != null&&list.size()>0){
            setNothing(false);
            getBaseCouponAdapter().setNewData(list);
        }else{
            if (req.getPageIndex()==0){
                setNothing(true);
            }
        }
    }

    @Override
    public int getCouType() {
        return CouponListReq.TYPE_EXPIRED;
    }
}
