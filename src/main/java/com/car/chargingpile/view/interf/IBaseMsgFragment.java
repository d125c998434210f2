/*
 * View contract that receives a list of MsgBean together with an int status.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.MsgBean;

import java.util.List;

public interface IBaseMsgFragment extends BaseView {
    void getMsgListResult(List<MsgBean> list,int status);
}
