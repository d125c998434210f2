/*
 * View contract with a no-argument success callback and one that receives a
 * UserWithdrawalInfoRespBean.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;

public interface IBindBankInfoActivity extends BaseView {
    void bindInfoSuccess();

    void getUserWithdrawalInfo(UserWithdrawalInfoRespBean bean);

}
