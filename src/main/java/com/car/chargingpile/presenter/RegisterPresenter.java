/*
 * Runs the registration screen. It fetches a captcha, requests an SMS code carrying the mobile
 * number, code and uuid, then creates the account. On a "200" sign-up it logs straight in. Login
 * clears the local user table, stores the returned user through CgUserManager, and reports to the
 * attached IRegisterActivity view. A rejected login is turned into an exception whose message, the
 * server's msg, is toasted.
 */
package com.car.chargingpile.presenter;

import android.util.Log;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.GetSmsReq;
import com.car.chargingpile.bean.req.LoginReq;
import com.car.chargingpile.bean.req.RegisterReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.LoginResp;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.MD5Utils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IRegisterActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RegisterPresenter extends BasePresenter<IRegisterActivity> {

    public RegisterPresenter() {

    }

    /**
     * 注册
     */
    public void register(String phone, String password, String code) {
        RegisterReq req = new RegisterReq();
        req.setUsername(phone);
        req.setPhone(phone);
        // The password is hashed here. The plain password is kept because login, called below,
        // hashes it itself.
        req.setPassword(MD5Utils.md5(password));
        req.setCode(code);
        req.setClientId(1);
        // Only the server code "200" counts as a successful sign-up. Other codes reach onSuccess
        // and are only toasted.
        RetrofitHelper.getInstance().doRequest("users/createUser", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp s) {
                if (s.getCode().equals("200")) {
                    // Sign-up success chains directly into login, so the view hears about it only
                    // through IRegisterActivity.login().
                    login(phone, password, 1);
                }
                // Every response that reaches onSuccess is toasted, whatever its code. The
                // progress dialog stays open on this path.
                ToastUtils.showMessage(s.getMsg());
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ProgressDialogManage.getInstance().disMiss();
                ToastUtils.showMessage(msg);
            }
        });
    }

    /**
     * 登陆
     */
    public void login(String phone, String password, int loginType) {
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setPassword(MD5Utils.md5(password));
        req.setLogin_type(loginType);
        // The map step sits between subscribeOn(io) and observeOn, so it runs on the io scheduler.
        // That keeps the Room deletes and the user update below off the main thread.
        Observable<String> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .doLogin("users/login", req)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResp<LoginResp>, String>() {
                    @Override
                    public String apply(BaseResp<LoginResp> loginRespBaseResp) throws Exception {
                        Log.e("result", loginRespBaseResp.getCode());
                        if (loginRespBaseResp.getCode().equals("200")) {
                            // All stored users are removed before the new one is saved, leaving at
                            // most the freshly logged-in user in the table.
                            List<User> list = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    MyApp.getInstance().getAppDatabase().userDao().deleteUsers(list.get(i));
                                }
                            }
                            LoginResp loginResp = loginRespBaseResp.getData();
                            //更新用户
                            User user = new User();
                            // The login response is copied into a new User entity, including the
                            // user token, and passed to CgUserManager.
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
                        } else {
                            // Throwing here turns any non-"200" login into an error. The
                            // subscriber's error handler then receives the server message, and the
                            // success handler only ever receives "200".
                            throw new Exception(loginRespBaseResp.getMsg());
                        }
                        return loginRespBaseResp.getCode();
                    }
                });

        // Because of the throw above, the code check here holds whenever this handler runs. The
        // view is told of the login, and the dialog is not closed here.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(code -> {
                    Log.e("code", code);
                    if (code.equals("200"))
                        getView().login();

                }, throwable -> {
                    // The error path covers the thrown server message as well as network or
                    // database errors. In every case it closes the dialog and toasts the
                    // throwable's message.
                    ProgressDialogManage.getInstance().disMiss();
                    ToastUtils.showMessage(throwable.getMessage());
                }
        );
    }

    /**
     * 获取验证码
     *
     * @param mobile 电话号码
     * @param code   验证码
     * @param uuid   请求唯一id
     */
    public void getSmsCode(String mobile, String code, String uuid) {
        GetSmsReq req = new GetSmsReq();
        req.setMobile(mobile);
        req.setCode(code);
        req.setUuid(uuid);
        // The code and uuid travel with the mobile number. Success notifies the view and closes
        // the dialog; failure toasts and closes it.
        RetrofitHelper.getInstance().doRequest("common/sendMessageVerify", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp s) {
                getView().getSmsCode();
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtils.showMessage(msg);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }

    public void getCaptcha() {
        // The captcha request is built from ApiService and passed to doRequest as a ready
        // Observable rather than as a path and body.
        Observable<BaseResp<getCaptchaResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .getCaptcha("/api/common/getCaptcha");
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<getCaptchaResp>>() {
            @Override
            public void onSuccess(BaseResp<getCaptchaResp> basePageResp) {
                // The data reaches the view only when both the response and the view are present.
                // An exception thrown while the view handles the data is caught and printed
                // instead of reaching the subscriber.
                try {
                    if (basePageResp != null) {
                        if (getView() != null) {
                            getView().getCaptchaResult(basePageResp.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // A failed captcha fetch is only toasted; the view is not told.
                ToastUtils.showMessage(msg);
            }
        });
    }
}
