/*
 * Drives the phone-and-SMS-code login screen through three server calls: getCaptcha fetches an
 * image captcha, getSmsCode sends the phone number with the captcha text and its key to request an
 * SMS code, and login submits the phone number and SMS code. The login call has a map step. When
 * the response code is "200", that step replaces the locally stored users with one built from the
 * response, and only then does the view hear of it. Results and server messages go to the
 * ILoginByCodeActivity view, and the login and SMS callbacks dismiss the shared progress dialog on
 * both outcomes.
 */
package com.car.chargingpile.presenter;

import android.annotation.SuppressLint;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.GetSmsReq;
import com.car.chargingpile.bean.req.LoginReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.LoginResp;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.ILoginByCodeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoginByCodePresenter extends BasePresenter<ILoginByCodeActivity> {
    /**
     * 登录
     */
    @SuppressLint("CheckResult")
    public void login(String mobile, String smsCode, int login_type) {

        // No password is set on this request; the SMS code goes in the code field and login_type
        // is passed through exactly as the caller gave it.
        LoginReq loginReq = new LoginReq();
        loginReq.setPhone(mobile);
        loginReq.setCode(smsCode);
        loginReq.setLogin_type(login_type);

        // subscribeOn(Schedulers.io()) makes the request and the map step below run on an io
        // thread, so the Room queries inside map stay off the main thread; observeOn then moves
        // only the callbacks to the main thread.
        RetrofitHelper.getInstance().getService(ApiService.class).doLogin("users/login",loginReq)
                .subscribeOn(Schedulers.io())
                .map(baseLoginResp -> {
                    // 登录成功后用新用户替换本地保存的用户
                    if (baseLoginResp.getCode().equals("200")) {
                        // Reached only when the response code string equals "200"; any other code
                        // passes through map untouched and nothing local changes.
                        List<User> userList = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();

                        // A null or empty list skips the loop, which deletes each loaded user one
                        // row at a time; e.g. two stored users mean two deleteUsers calls before
                        // the new user is built.
                        if (userList != null && userList.size() > 0) {
                            for (int i = 0; i < userList.size(); i++) {
                                MyApp.getInstance().getAppDatabase().userDao().deleteUsers(userList.get(i));
                            }
                        }
                        // Every User field is read from getData() without a check, so the data
                        // must be non-null whenever the code is "200".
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
                        // The new user reaches CgUserManager only after every row from the loaded
                        // list has been deleted.
                        CgUserManager.getInstance().upDataUser(user);
                    }
                    // The response is returned unchanged, so the subscriber still receives the
                    // full BaseResp.
                    return baseLoginResp;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<LoginResp>>() {

                    @Override
                    public void onSuccess(BaseResp<LoginResp> loginDtoResultDto) {
                        // The view's login runs first, then the dialog is dismissed; the response
                        // body is not read here.
                        getView().login();
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(message);
                    }
                });
    }


    /**
     * 获取短信验证码
     */
    @SuppressLint("CheckResult")
    public void getSmsCode(String phone, String captcha, String verify_key) {

        //获取短信验证码
        GetSmsReq smsDto = new GetSmsReq();
        // The image captcha text goes in the code field and verify_key goes in the uuid field,
        // next to the phone number.
        smsDto.setMobile(phone);
        smsDto.setCode(captcha);
        smsDto.setUuid(verify_key);

        // Unlike login, this call passes a path and body to doRequest, so RetrofitHelper handles
        // the subscription and threading.
        RetrofitHelper.getInstance().doRequest("common/sendMessageVerify", smsDto, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                getView().getSmsCode();
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showMessage(message);
                ProgressDialogManage.getInstance().disMiss();
            }

        });
    }



    /**
     * 获取验证码
     */
    @SuppressLint("CheckResult")
    public void getCaptcha() {
        String url = "/api/common/getCaptcha";
        Observable<BaseResp<getCaptchaResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getCaptcha(url);
        // The observable is built from ApiService first and then handed to doRequest together with
        // the callback.
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<getCaptchaResp>>() {
            @Override
            public void onSuccess(BaseResp<getCaptchaResp> baseResp) {
                //接口成功
                try {
                    // Delivery is skipped when the response or the view is null, and any exception
                    // thrown while delivering is printed instead of propagated, so the captcha
                    // result is dropped in those cases.
                    if (baseResp != null && getView() != null) {
                        getView().getCaptchaResult(baseResp.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorCode, String message) {
                // Failure only shows the message; this path does not touch the progress dialog.
                ToastUtils.showMessage(message);
            }


        });
    }

}
