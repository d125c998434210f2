/*
 * View contract with an error callback taking a code and message, and one that receives a
 * HelpTypeBean list.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.HelpTypeBean;

import java.util.List;

public interface IHelpActivity extends BaseView {

    void showError(String code, String msg);

    void showFragment(List<HelpTypeBean> TypeBeans);
}
