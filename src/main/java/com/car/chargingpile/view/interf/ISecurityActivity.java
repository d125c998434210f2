/*
 * View callback that receives the user's withdrawal info bean; no other method is declared.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;

public interface ISecurityActivity extends BaseView{
public void getUserWithdrawalInfo(UserWithdrawalInfoRespBean userWithdrawalInfoRespBean);
}
