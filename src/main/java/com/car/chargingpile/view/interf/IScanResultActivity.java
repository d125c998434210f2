/*
 * View callbacks for the post-scan screen. Device info arrives as a device id string and a
 * charging launch as an order number. WeixinFen pay and query responses, device lock change and
 * search results, and activity info each have their own method.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.DeviceLockResp;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.bean.resp.WeixinFenPayResp;
import com.car.chargingpile.bean.resp.WeixinFenQueryOrderResp;

public interface IScanResultActivity extends BaseView {
    // 获取设备信息
    void getDevicesInfoResult(String deviceId);
    // 扫描后去充电结果
    void launchChargingResult(String orderNo);
    // 获取微信支付结果
    void launchWeixinFenResult(WeixinFenPayResp weixinpayResp);
    // 微信支付 查询支付结果接口
    void launchWeixinQueryOrderResult(WeixinFenQueryOrderResp weixinQueryOrderResp);

    /**
     * Only a success flag is reported for a lock change, with no response body.
     */
    void deviceLockChangeResult(boolean isSuccess);
    //搜索设备锁
    void deviceLockSearchResult(DeviceLockResp deviceLockResp);
    //获取活动信息
    void getActivityResult(HomeActivityResp homeActivityResp);
}
