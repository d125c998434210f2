/*
 * View callbacks that deliver user withdrawal info and a balance response, plus withdrawalResult,
 * which carries no data at all.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.GetWithdrawalInfoResp;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;

/**
 * 提现界面
 */
public interface IWithdrawalView extends BaseView{
    void getUserWithdrawalInfo(UserWithdrawalInfoRespBean userWithdrawalInfoRespBean);
    void getUserBalance(GetWithdrawalInfoResp getUserBalanceResp);
    void withdrawalResult();
}
