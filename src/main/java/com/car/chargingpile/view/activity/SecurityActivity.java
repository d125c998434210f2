/*
 * Shows the logged-in user's phone number and the name of each withdrawal account (bank, zfb,
 * wechat), and starts the screens or requests that bind them. onCreate binds views, fills the
 * phone number from CgUserManager and registers a receiver for "wx_massage" broadcasts. Each
 * onStart asks the presenter for withdrawal info, which comes back through getUserWithdrawalInfo
 * and updates the three labels. Binding WeChat sends an auth request through the WeChat SDK; a
 * later broadcast carrying an openid and access token is passed to the presenter's getNikeName.
 * The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.car.chargingpile.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.SecurityPresenter;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.ISecurityActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SecurityActivity extends BaseActivity<SecurityPresenter> implements ISecurityActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;


    @BindView(R.id.tv_wx_name)
    TextView mTvWxName;
    @BindView(R.id.tv_ali_name)
    TextView mTvAliName;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    /**
     * Static, so the one IWXAPI created lazily in bindWx is shared by every later instance of this
     * activity.
     */
    public static IWXAPI api;
    @Override
    protected SecurityPresenter createPresenter() {
        return new SecurityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        // If no user is stored, the phone label keeps whatever text the layout gives it.
        initData(CgUserManager.getInstance().getUser());
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter("wx_massage");
        // Registered as not exported, so broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initData(User user) {
        if (user != null) {
            tv_phone.setText(user.getPhone());
        }
    }

    /**
     * All five clickable rows share this method; it switches on the view id to pick the action.
     */
    @OnClick({R.id.cl_bind_wx, R.id.cl_change_pwd, R.id.iv_back, R.id.cl_bind_ali, R.id.cl_bind_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_change_pwd:
                readyGo(ChangePasswordActivity.class);
                break;
            case R.id.cl_bind_wx:
                bindWx();
                break;
            case R.id.cl_bind_ali:
                bindAli();
                break;
            case R.id.cl_bind_bank:
                readyGo(BindBankInfoActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void bindAli() {
        readyGo(BindAlipayActivity.class);
    }

    private void bindWx() {
        // The SDK object is created and registered with the app id only on the first bind attempt.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        //调用api接口，发送数据到微信
        if (!api.isWXAppInstalled()) {
            // With no WeChat client installed, a toast is shown and no auth request is sent.
            ToastUtils.showMessage("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user info. The state is an arbitrary string that the SDK returns with
        // the response.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        api.sendReq(req);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from a bind screen refreshes all three labels.
        mPresenter.getUserWithdrawal();
    }

    @Override
    public void getUserWithdrawalInfo(UserWithdrawalInfoRespBean bean) {
        Log.e("bean", bean.toString());
        if (bean.getBank() != null) {
            mTvBankName.setText(bean.getBank().getBankName());
        } else {
            mTvBankName.setText("未绑定");
        }
        if (bean.getZfb() != null) {
            mTvAliName.setText(bean.getZfb().getUserName());
        } else {
            mTvAliName.setText("未绑定");
        }
        if (bean.getWechat() != null) {
            mTvWxName.setText(bean.getWechat().getUserName());
        } else {
            mTvWxName.setText("未绑定");
        }
    }
    private MyReceiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) unregisterReceiver(receiver);

    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The token and openid come from the broadcast's extras and are handed to the
            // presenter in that order.
            String openid = intent.getExtras().getString("wx_openid");
            String accessToken = intent.getExtras().getString("wx_access_token");
            mPresenter.getNikeName(accessToken, openid);
        }
    }
}
