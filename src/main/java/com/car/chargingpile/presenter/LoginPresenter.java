/*
 * Handles three ways for the ILoginView screen to sign a user in: password login, quick login with
 * an openId and unionId, and a pair of Ali calls. Of those two calls, one fetches an info string
 * and the other exchanges an auth code for an openid. Password login and quick login share the
 * same map step. On a "200" code, that step deletes every locally stored user and hands a user
 * built from the response to CgUserManager on an io thread before the view is told. Quick login
 * answers error code "208" by asking the view to bind a phone with the same identifiers. Every
 * callback dismisses the shared progress dialog.
 */
package com.car.chargingpile.presenter;

import android.annotation.SuppressLint;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.LoginOtherReq;
import com.car.chargingpile.bean.req.LoginReq;
import com.car.chargingpile.bean.resp.AliResp;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.LoginResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.MD5Utils;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.ILoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoginPresenter extends BasePresenter<ILoginView> {



    /**
     * 密码登录
     */
    @SuppressLint("CheckResult")
    public void login(String phone, String pwd, int login_type) {

            LoginReq loginDto = new LoginReq();
            loginDto.setPhone(phone);
            // The password goes through MD5Utils.md5 before it is set, so the raw pwd string is
            // never put into the request.
            loginDto.setPassword(MD5Utils.md5(pwd));
            loginDto.setLogin_type(login_type);
            // subscribeOn puts the request and the map step on an io thread, so the Room work in
            // map stays off the main thread; observeOn moves only the callbacks to the main
            // thread.
            RetrofitHelper.getInstance().getService(ApiService.class).doLogin("users/login", loginDto)
                    .subscribeOn(Schedulers.io())
                    .map(baseLoginResp -> {
                        // 登录成功后用新用户替换本地保存的用户
                        if (baseLoginResp.getCode().equals("200")) {
                            // Reached only when the code string equals "200". The loop deletes
                            // each loaded row one at a time, and a null or empty list deletes
                            // nothing.
                            List<User> userList = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();

                            if (userList != null && userList.size() > 0) {
                                for (int i = 0; i < userList.size(); i++) {
                                    MyApp.getInstance().getAppDatabase().userDao().deleteUsers(userList.get(i));
                                }
                            }
                            // getData() must be non-null on a "200" response, since each field is
                            // copied from it without a check.
                            LoginResp loginResp = baseLoginResp.getData();
                            User user = new User();
                            user.id = loginResp.getId();
                            user.phone = loginResp.getPhone();
                            user.userName = loginResp.getUserName();
                            user.balance = loginResp.getBalance();
                            user.carTypeId = loginResp.getCarTypeId();
                            user.dateOfBirth = loginResp.getDateOfBirth();
                            user.forbidMoney = loginResp.getForbidMoney();
                            user.headImageUrl = loginResp.getHeadImageUrl();
                            user.name = loginResp.getName();
                            user.sex = loginResp.getSex();
                            user.totalRechargeMoney = loginResp.getTotalRechargeMoney();
                            user.userToken = loginResp.getUserToken();
                            // The new user reaches CgUserManager only after every earlier row from
                            // the loaded list is gone.
                            CgUserManager.getInstance().upDataUser(user);
                        }
                        return baseLoginResp;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<BaseResp<LoginResp>>() {

                        @Override
                        public void onSuccess(BaseResp<LoginResp> loginDtoResultDto) {
                            // The view's login runs before the dialog is dismissed; the response
                            // body is not read.
                            getView().login();
                            ProgressDialogManage.getInstance().disMiss();
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            ToastUtils.showMessage(message);
                            ProgressDialogManage.getInstance().disMiss();
                        }
                    });
    }

    @SuppressLint("CheckResult")
    public void loginOther(String openId, String unionid, int login_type) {
        // No phone or password here: the request carries only the login type, openId and unionId
        // supplied by the caller.
        LoginOtherReq loginDto = new LoginOtherReq();
        loginDto.setLoginType(login_type);
        loginDto.setOpenId(openId);
        loginDto.setUnionId(unionid);
        // This uses the same io-thread map step as password login, but sends the request to
        // users/quickLogin through doOhterLogin.
        RetrofitHelper.getInstance().getService(ApiService.class).doOhterLogin("users/quickLogin", loginDto)
                .subscribeOn(Schedulers.io())
                .map(baseLoginResp -> {
                    // 登录成功后用新用户替换本地保存的用户
                    if (baseLoginResp.getCode().equals("200")) {
                        // Reached only when the code string equals "200"; a null or empty list
                        // skips the per-row deletes.
                        List<User> userList = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();

                        if (userList != null && userList.size() > 0) {
                            for (int i = 0; i < userList.size(); i++) {
                                MyApp.getInstance().getAppDatabase().userDao().deleteUsers(userList.get(i));
                            }
                        }
                        // getData() must be non-null here, since every User field is read from it
                        // directly.
                        LoginResp loginResp = baseLoginResp.getData();
                        User user = new User();
                        user.id = loginResp.getId();
                        user.phone = loginResp.getPhone();
                        user.userName = loginResp.getUserName();
                        user.balance = loginResp.getBalance();
                        user.carTypeId = loginResp.getCarTypeId();
                        user.dateOfBirth = loginResp.getDateOfBirth();
                        user.forbidMoney = loginResp.getForbidMoney();
                        user.headImageUrl = loginResp.getHeadImageUrl();
                        user.name = loginResp.getName();
                        user.sex = loginResp.getSex();
                        user.totalRechargeMoney = loginResp.getTotalRechargeMoney();
                        user.userToken = loginResp.getUserToken();
                        CgUserManager.getInstance().upDataUser(user);
                    }
                    return baseLoginResp;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<LoginResp>>() {

                    @Override
                    public void onSuccess(BaseResp<LoginResp> loginDtoResultDto) {
                        getView().login();
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        // The code and message are logged before the branch, so every failure of
                        // this call is recorded.
                        LogUtil.d(" code = " + errorCode + "  msg = " + message);
                        // 208 时转去绑定手机号
                        if (errorCode.equals("208")) {
                            // Code "208" passes the same openId, unionid and login_type back to
                            // the view's BindPhone, and no toast is shown for it; errorCode must
                            // be non-null for the equals check.
                            getView().BindPhone(openId, unionid, login_type);
                        } else
                            ToastUtils.showMessage( ""+ message);
                        // The dialog is dismissed after either branch; on the non-208 branch the
                        // "" + message above turns a null message into the text "null".
                        ProgressDialogManage.getInstance().disMiss();
                    }
                });
    }



    public void loginByAli(){

        // This call has no map step, so nothing is written locally; only the info string from the
        // response data reaches the view's Alilogin.
        RetrofitHelper.getInstance().getService(ApiService.class).getAli("users/info_str")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AliResp>>() {

                    @Override
                    public void onSuccess(BaseResp<AliResp> aliRespBaseResp) {
                         // getData() must be non-null, because getInfoStr is called on it
                         // directly.
                         AliResp aliResp = aliRespBaseResp.getData();
                        getView().Alilogin(aliResp.getInfoStr());
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        ToastUtils.showMessage(message);
                        ProgressDialogManage.getInstance().disMiss();
                    }
                });
    }


    public void getOpenId(String code){

        // The auth code is concatenated straight into the path as the auth_code query parameter;
        // e.g. code "abc" requests users/get_zfb_openid?auth_code=abc.
        RetrofitHelper.getInstance().getService(ApiService.class).getAliOpenId("users/get_zfb_openid?auth_code="+code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<AliResp>>() {
                    @Override
                    public void onSuccess(BaseResp<AliResp> aliRespBaseResp) {
                        AliResp aliResp = aliRespBaseResp.getData();
                        // Only the openid is passed to the view; nothing is stored by this
                        // presenter.
                        getView().AliloginOpenId(aliResp.getOpenid());
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        ToastUtils.showMessage(message);
                        ProgressDialogManage.getInstance().disMiss();
                    }
                });
    }


}
