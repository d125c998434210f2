/*
 * View callback that receives the whole BaseResp wrapper around the list of withdrawal entries,
 * not just the unwrapped list.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.WithdrawalListInfoBean;

import java.util.List;

/**
 * 提现列表界面
 */
public interface IWithdrawalListView extends BaseView{
    void showBalanceListInfo(BaseResp<List<WithdrawalListInfoBean>> balanceListInfoBeanYYXResp);
}
