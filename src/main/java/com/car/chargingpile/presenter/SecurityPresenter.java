/*
 * Drives the withdrawal-account screen. It loads the user's stored withdrawal info, binds a new
 * account, and looks up a nickname from an access token and open id before binding. The methods
 * form a chain: getNikeName fetches the profile with a plain OkHttp call, then passes the open id
 * and nickname to bindWithdrawalInfo. A successful bind then calls getUserWithdrawal so the view
 * receives the refreshed info. The Retrofit requests run on the io scheduler and deliver on the
 * Android main thread, and their failures are ignored.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.BindWithdrawalInfoReqBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.ISecurityActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPresenter extends BasePresenter<ISecurityActivity> {

    /**
     * Hands the response payload to the view through getUserWithdrawalInfo on success only, so a
     * failed request leaves the view as it was.
     */
    public void getUserWithdrawal(){
        RetrofitHelper.getInstance()
                .getService(ApiService.class)
                .getUserWithdrawal("users/get_user_withdrawal")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<UserWithdrawalInfoRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<UserWithdrawalInfoRespBean> result) {
                        getView().getUserWithdrawalInfo(result.getData());
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                    }
                });

    }


    public void bindWithdrawalInfo(String wxOpenId,String wxName){
        BindWithdrawalInfoReqBean reqBean=new BindWithdrawalInfoReqBean();
        reqBean.setWechatOpenid(wxOpenId);
        reqBean.setUserName(wxName);
        // Every bind made from this presenter sends withdrawal type 0 together with the open id
        // and name that getNikeName resolved.
        reqBean.setWithdrawalType(0);
        RetrofitHelper.getInstance()
                .getService(ApiService.class)
                .bindWithdrawalInfo("users/user_withdrawal",reqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<Object>>() {
                    @Override
                    public void onSuccess(BaseResp<Object> result) {
                        // Re-reads the withdrawal info after the bind so the view shows the newly
                        // bound account rather than the previous state.
                        getUserWithdrawal();
                    }
                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }


    public void getNikeName(String acc_token,final String openId){
        // The access token and open id go into the query string of a GET to the user-info
        // endpoint.
        final String url="https://api.weixin.qq.com/sns/userinfo?access_token="+acc_token+"&openid="+openId;
        OkHttpClient client = new OkHttpClient();
        final Request request1 = new Request.Builder().get()
                .url(url)
                .build();
        // enqueue runs the call asynchronously, and OkHttp invokes both callbacks on its own
        // background thread rather than the main thread.
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                ToastUtils.showMessage("授权失败，请重试！");
            }

            @Override
            public void onResponse(Call call, Response response)throws IOException {
                try {
                    String res = response.body().string();
                    LogUtil.d("SecurityPresenter",res);
                    JSONObject resJson=new JSONObject(res);
                    // The branch is chosen on the raw body text. A body containing "openid" counts
                    // as success, and its nickname is bound. Failing that, a body containing
                    // "errcode" shows the server's errmsg. Anything else shows the fixed failure
                    // toast.
                    if (res.contains("openid")){
                        String nickName=resJson.getString("nickname");
                        bindWithdrawalInfo(openId,nickName);
                    }else if (res.contains("errcode")){
                        ToastUtils.showMessage(""+resJson.getString("errmsg"));
                    }else {
                        ToastUtils.showMessage("授权失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
