/*
 * Receives WeChat Pay results. onCreate hands the launching intent to an SDK handle built with
 * RechargePresenter.appId. The SDK then calls onResp, which posts errCode and errStr on the
 * default EventBus under the pay-result event code and closes the activity. The base activity is
 * given no presenter.
 */
package com.car.chargingpile.wxapi;

import android.os.Bundle;

import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.eventbus.WxPayResultEventBean;
import com.car.chargingpile.constant.PileConstant;
import com.car.chargingpile.presenter.RechargePresenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, RechargePresenter.appId);

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response, whether it succeeded or not, is forwarded unchanged, and subscribers
        // decide what to do from errCode.
        EventBus.getDefault().post(new WxPayResultEventBean(PileConstant.CONSTANT.WXPAY_RESULT_EVENT_CODE, resp.errCode, resp.errStr));
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
