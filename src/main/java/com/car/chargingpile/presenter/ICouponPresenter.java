package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.view.interf.ICouponActivity;

/**
 * @desc 优惠卡
 */
public class ICouponPresenter extends BasePresenter<ICouponActivity> {
}
