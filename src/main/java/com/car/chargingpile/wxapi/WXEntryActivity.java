/*
 * Handles callbacks from the WeChat SDK. onCreate passes the launching intent to the SDK, which
 * calls back onReq or onResp on this activity. onResp routes each response by its type and error
 * code. A successful login carries a code that getOpenID exchanges over HTTP for openid, unionid
 * and access token, which are then broadcast inside the app's own package under the WX_MESSAGE
 * action. Type 26 responses are posted on the default EventBus instead, and the login path closes
 * the activity only after the network call returns.
 */
package com.car.chargingpile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * These values are compared with resp.getType() in onResp: 1 selects the login branch and 2
     * selects the share branch.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;
    /**
     * Extra keys for the broadcast sent from getOpenID; WX_MESSAGE is used as that broadcast's
     * action.
     */
    public static final String WX_ACCESS_TOKEN = "wx_access_token";
    public static final String WX_OPENID = "wx_openid";
    public static final String WX_UNIONID = "wx_unionid";
    public static final String WX_MESSAGE = "wx_massage";

    public static final String LOGIN_OPENID = "login_openid";

    private final int REQUEST_PAY = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument turns off the SDK's signature check, and passing this activity as the
        // handler makes the SDK dispatch the launching intent to onReq or onResp.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }


    /**
     * Brings the app's launch activity to the front when a message arrives; a null message is
     * ignored.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {

        if (msg != null) {

            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    /**
     * Shows the extInfo text only when the message carries a WXAppExtendObject; any other media is
     * ignored.
     */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {

        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {

            Toast.makeText(this, ((WXAppExtendObject) msg.mediaObject).extInfo,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("WXEntryActivity", resp.errCode + "resp.getType" + resp.getType());
        Log.e("WXEntryActivity", resp.errCode + "resp.getType" + resp.getType());

        // Type 26 responses are handled before the error-code switch, whatever their errCode: they
        // are cast to WXOpenBusinessView.Resp, and their extMsg is posted under the
        // "wx_pay_command_open_business_view" key.
        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp response = (WXOpenBusinessView.Resp) resp;

            EventBus.getDefault().post(new EventBusBean("wx_pay_command_open_business_view",
                    response.extMsg));
            finish();
            return;
        }

        // An error code that matches none of these cases reaches no branch, so the activity stays
        // open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A type 2 response gets no toast, so a cancelled share closes silently, while a
                // denied or cancelled login shows a failure message.
                if (2 != resp.getType()) {
                    ToastUtils.showMessage("登录失败");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    // The response is cast to SendAuth.Resp to read its code, and finish is left
                    // to getOpenID's callbacks.
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立即请求access_token
                        String code = ((SendAuth.Resp) resp).code;
                        //用网络库发请求，注意是get请求
                        getOpenID(code);
                        break;

                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        break;

                    default:
                        finish();
                        break;
                }
                break;
        }

    }

    /**
     * Sends the authorization code to WeChat's OAuth access_token endpoint. enqueue runs the
     * request off the main thread and calls back on an OkHttp worker thread, which is why the
     * broadcast is posted with runOnUiThread.
     */
    private void getOpenID(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=YOUR_WX_APP_ID" +
                "&secret=YOUR_WX_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code";
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the activity simply closes without showing any message.
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    LogUtil.d("WXEntryActivity", "access_token response received");
                    JSONObject obj = new JSONObject(json);
                    // The raw text is checked for "openid" before any fields are read. If unionid
                    // or access_token is missing, getString throws JSONException, and the catch
                    // block then closes the activity without sending a broadcast.
                    if (json.contains("openid")) {
                        final String openid = obj.getString("openid");
                        final String unionid = obj.getString("unionid");
                        final String access_token = obj.getString("access_token");

                        // setPackage limits delivery to receivers in this app, and the extra
                        // "type" of 1 matches RETURN_MSG_TYPE_LOGIN.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.setAction(WX_MESSAGE);
                                intent.setPackage(getPackageName());
                                intent.putExtra(WX_OPENID, openid);
                                intent.putExtra(WX_UNIONID, unionid);
                                intent.putExtra(WX_ACCESS_TOKEN, access_token);
                                intent.putExtra("type", 1);
                                sendBroadcast(intent);
                            }

                        });
                    } else if (json.contains("errcode")) {
                        // A body that contains errcode has its errmsg field shown in a toast.
                        String errmsg = obj.getString("errmsg");
                        ToastUtils.showMessage("" + errmsg);
                    } else {
                        ToastUtils.showMessage("授权失败，请重试！");

                    }
                    // Every outcome that parses as JSON closes the activity here, including the
                    // case where the broadcast Runnable has only been posted.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }

}
