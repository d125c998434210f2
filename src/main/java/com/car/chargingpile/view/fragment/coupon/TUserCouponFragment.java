/*
 * Lists coupons of the TYPE_UNUSED kind and lets each item's status button act on it. On top of
 * the shared setup it registers a click listener. Action 0 asks the presenter to receive the
 * coupon, using the id of its available-coupon data. Action 1 posts an event on the default
 * EventBus and then closes the hosting activity.
 */
package com.car.chargingpile.view.fragment.coupon;

import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;
import com.car.chargingpile.view.adapter.BaseCouponAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TUserCouponFragment extends BaseCouponFragment {

    @Override
    public void initData() {
        super.initData();
        baseCouponAdapter.setOnStatusItemClickListener(new BaseCouponAdapter.OnStatusItemClickListener() {
            @Override
            public void onStatusClick(int action, TestCouponBean bean) {
                // Action values other than 0 and 1 are ignored.
                if (action == 0) {
                    mPresenter.receiveCoupon(bean.getAvailableCouponResp().getId());
                } else if (action == 1) {
                    EventBus.getDefault().post(new EventBusBean("enent_gotostation"));
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void getCouponListResult(List<TestCouponBean> list,CouponListReq req) {
        super.getCouponListResult(list,req);
        // As in the other coupon tabs, an empty page after the first keeps the items already
        // shown.
        if (list != null&&list.size()>0) {
            setNothing(false);
            getBaseCouponAdapter().setNewData(list);
        } else {
            if (req.getPageIndex()==0){
                setNothing(true);
            }
        }
    }

    @Override
    public int getCouType() {
        return CouponListReq.TYPE_UNUSED;
    }
}
