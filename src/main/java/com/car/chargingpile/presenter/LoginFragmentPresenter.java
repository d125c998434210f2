/*
 * Performs password login for the ILoginFragment view. The phone number and MD5Utils.md5 of the
 * password are sent to users/login. On a "200" response, every locally stored user is deleted and
 * replaced with one built from the response before the view's login callback runs. The replacement
 * happens in the map step on an io thread, and only the callbacks run on the main thread, where
 * the shared progress dialog is dismissed on both outcomes.
 */
package com.car.chargingpile.presenter;

import android.annotation.SuppressLint;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.LoginReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.LoginResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.MD5Utils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.ILoginFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LoginFragmentPresenter extends BasePresenter<ILoginFragment> {



    /**
     * 密码登录
     */
    @SuppressLint("CheckResult")
    public void login(String phone, String pwd, int login_type) {
        LoginReq loginReq = new LoginReq();
        loginReq.setPhone(phone);
        // The password goes through MD5Utils.md5 before it is set, so the raw pwd string is never
        // put into the request.
        loginReq.setPassword(MD5Utils.md5(pwd));
        loginReq.setLogin_type(login_type);
        // subscribeOn makes the request and the map step run on an io thread, which keeps the Room
        // deletes off the main thread; observeOn moves only the callbacks to the main thread.
        RetrofitHelper.getInstance().getService(ApiService.class).doLogin("users/login", loginReq)
                .subscribeOn(Schedulers.io())
                .map(baseLoginResp -> {
                    // 登录成功后用新用户替换本地保存的用户
                    if (baseLoginResp.getCode().equals("200")) {
                        // Reached only when the code string equals "200". The loop below removes
                        // each loaded row one by one, and a null or empty list removes nothing.
                        List<User> userList = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();

                        if (userList != null && userList.size() > 0) {
                            for (int i = 0; i < userList.size(); i++) {
                                MyApp.getInstance().getAppDatabase().userDao().deleteUsers(userList.get(i));
                            }
                        }
                        // getData() must be non-null on a "200" response, since each field is read
                        // from it without a check.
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
                        // The new user reaches CgUserManager only after every earlier row from the
                        // loaded list has been deleted; map then returns the response unchanged.
                        CgUserManager.getInstance().upDataUser(user);
                    }
                    return baseLoginResp;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<LoginResp>>() {

                    @Override
                    public void onSuccess(BaseResp<LoginResp> loginDtoResultDto) {
                        // The view's login runs before the dialog is dismissed; the response
                        // content itself is not used here.
                        getView().login();
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        // On failure the server message is shown and the dialog is dismissed, the
                        // same cleanup as the success path.
                        ToastUtils.showMessage(message);
                        ProgressDialogManage.getInstance().disMiss();
                    }
                });
    }
}
