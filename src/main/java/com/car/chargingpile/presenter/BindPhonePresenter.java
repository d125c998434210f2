/*
 * Drives phone binding after a third-party login: requesting an SMS code, fetching a captcha, and
 * binding a phone to the third-party identity. The SMS and captcha requests go through
 * RetrofitHelper.doRequest, while the bind call builds its own io and main-thread chain. A
 * successful bind deletes every locally stored User row, saves a new User built from the response
 * through CgUserManager, and then asks the view to log in. The SMS and bind callbacks dismiss the
 * shared progress dialog; the captcha callbacks do not.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.BindPhoneReqBean;
import com.car.chargingpile.bean.req.GetSmsReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.BindPhoneRespBean;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IBindPhoneView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * ProjectName:com.car.chargingpile.presenter
 * @Description: 第三方登录绑定手机
 */
public class BindPhonePresenter extends BasePresenter<IBindPhoneView> {

    //获取验证码
    public void getSmsCode(String mobile,String messageType,String uuid){
        // messageType travels in the request's code field, alongside the mobile number and uuid.
        GetSmsReq req = new GetSmsReq();
        req.setMobile(mobile);
        req.setCode(messageType);
        req.setUuid(uuid);
        // On success the view is told the code was sent before the dialog closes; on failure the
        // server message is shown as a toast.
        RetrofitHelper.getInstance().doRequest("common/sendMessageVerify",req,new ApiSubscriberCallBack<BaseResp>(){
            @Override
            public void onSuccess(BaseResp resp) {
                getView().getSmsCode();
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
                ProgressDialogManage.getInstance().disMiss();
            }
        });


    }

    //获取验证码
    public void getCaptcha(){
        // The captcha observable is built here and handed to doRequest to subscribe, unlike
        // getSmsCode, which passes an endpoint path and a request body.
        Observable<BaseResp<getCaptchaResp>> captcha = RetrofitHelper.getInstance().getService(ApiService.class).getCaptcha("/api/common/getCaptcha");
        RetrofitHelper.getInstance().doRequest(captcha, new ApiSubscriberCallBack<BaseResp<getCaptchaResp>>() {
            @Override
            public void onSuccess(BaseResp<getCaptchaResp> resp) {
                // Unlike the other callbacks in this class, this one checks for a null response
                // and a detached view, and it catches and prints any exception thrown while the
                // view handles the result.
                try {
                    if (resp != null && getView() != null) {
                        getView().getCaptchaResult(resp.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A captcha failure shows the message but leaves the progress dialog as it is.
                ToastUtils.showMessage(msg);
            }
        });
    }

    public void bindPhone(String openid,String unionid,String phone,String password,int type){
        // All five inputs are copied into the bind request unchanged, including the numeric type.
        BindPhoneReqBean bean = new BindPhoneReqBean();
        bean.setOpenid(openid);
        bean.setUnionid(unionid);
        bean.setPhone(phone);
        bean.setType(type);
        bean.setPassword(password);
        RetrofitHelper.getInstance().getService(ApiService.class).bindPhone("users/the_binding", bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BaseResp<BindPhoneRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<BindPhoneRespBean> resp) {
                        // Logs the response through its string form.
                        LogUtil.d(""+resp);
                        // remove any locally stored users before saving the bound one
                        List<User> all = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();
                        // A null or empty list skips deletion; otherwise each stored user is
                        // deleted one call at a time.
                        if (all !=null){
                            if (all.size()>0) {
                                for (int i = 0; i < all.size(); i++) {
                                    MyApp.getInstance().getAppDatabase().userDao().deleteUsers(all.get(i));
                                }
                            }
                        }
                        BindPhoneRespBean data = resp.getData();
                        // Copies each profile field from the response, including the user token,
                        // into a fresh User.
                        User user = new User();
                        user.id = data.getId();
                        user.phone = data.getPhone();
                        user.userName = data.getUserName();
                        user.balance = data.getBalance();
                        user.carTypeId = data.getCarTypeId();
                        user.dateOfBirth = data.getDateOfBirth();
                        user.forbidMoney = data.getForbidMoney();
                        user.headImageUrl = data.getHeadImageUrl();
                        user.name = data.getName();
                        user.sex = data.getSex();
                        user.totalRechargeMoney = data.getTotalRechargeMoney();
                        user.userToken = data.getUserToken();
                        // The new user is handed to CgUserManager before the view is asked to log
                        // in, and the dialog is dismissed last.
                        CgUserManager.getInstance().upDataUser(user);
                        getView().login();
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of passing null to the toast.
                        ToastUtils.showMessage(""+msg);
                        ProgressDialogManage.getInstance().disMiss();
                     }
                });
    }
}
