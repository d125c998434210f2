package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

/**
 * 提现成功界面
 */
public interface IWithdrawalSuccessView extends BaseView{
}
