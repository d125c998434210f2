/*
 * View callbacks for a list of bound devices, plus general success and failure hooks that each
 * carry a status string and a result string.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.UserBindListRespBean;

import java.util.List;

public interface IUserBindDevice extends BaseView {

    void getBindDeviceListResult(List<UserBindListRespBean> list);

    /***
     * 请求成功。
     */

    void onSuccess(String status, String result);


    /***
     * 请求失败。
     */
    void onFailed(String status, String result);

}
