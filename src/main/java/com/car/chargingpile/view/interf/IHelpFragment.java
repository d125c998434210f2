/*
 * View contract with an error callback taking a code and message, and one receiving a HelpListBean
 * list with an int size.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.HelpListBean;

import java.util.List;

public interface IHelpFragment extends BaseView {

    void showError(String code, String msg);

    void showList(List<HelpListBean> listData, int size);
}
