/*
 * View contract that receives a BaseResp wrapping a list of BalanceListInfoBean, not just the bare
 * list.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.BalanceListInfoBean;
import com.car.chargingpile.bean.resp.BaseResp;

import java.util.List;

public interface IBalanceDetailActivity extends BaseView {

    void showBalanceListInfo(BaseResp<List<BalanceListInfoBean>> resp);
}
