/*
 * View callbacks that deliver a string order id, a WeixinFen pay response and a WeixinFen
 * order-query response, each in its own method.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.resp.WeixinFenPayResp;
import com.car.chargingpile.bean.resp.WeixinFenQueryOrderResp;

public interface IOrderBookActivity extends BaseView {
    void orderBookResult(String orderId);

    // 获取微信支付结果
    void launchWeixinFenResult(WeixinFenPayResp weixinpayResp);

    // 微信支付 查询支付结果接口
    void launchWeixinQueryOrderResult(WeixinFenQueryOrderResp weixinQueryOrderResp);
}
