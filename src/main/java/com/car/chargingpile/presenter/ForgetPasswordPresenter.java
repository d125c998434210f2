/*
 * Drives the forgot-password screen's network calls: fetching a picture captcha, requesting an SMS
 * code, checking that code and setting a new password. Each public method builds a request and
 * hands it to the shared RetrofitHelper with a callback. The callback forwards success to the
 * attached IForgetPasswordActivity view and shows failures as a toast with the server's message.
 * getSmsCode sends the captcha answer and its uuid along with the mobile number. getSmsCode and
 * forgetPassword dismiss the shared ProgressDialogManage dialog on both success and failure, while
 * getCaptcha and verificationCode leave it alone.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.GetSmsReq;
import com.car.chargingpile.bean.req.LoginReq;
import com.car.chargingpile.bean.req.VerificationCodeReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.utils.MD5Utils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IForgetPasswordActivity;

import io.reactivex.Observable;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordActivity> {


    /**  获取短信验证码
     * @param code 提交验证码
     * @param uuid 验证码id*/
    public void getSmsCode(String mobile, String code, String uuid) {
        // Packs the mobile number, the captcha answer and the captcha uuid into one request body
        // for common/sendMessageVerify.
        GetSmsReq getSmsReq = new GetSmsReq();
        getSmsReq.setMobile(mobile);
        getSmsReq.setCode(code);
        getSmsReq.setUuid(uuid);
        RetrofitHelper.getInstance().doRequest("common/sendMessageVerify", getSmsReq, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                // The response body is not read; success only signals the view that the SMS step
                // went through, and then the dialog is closed.
                getView().getSmsCode();
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String code, String error) {
                // The dialog is closed on failure as well, so it does not stay open after an
                // error.
                ToastUtils.showMessage(error);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }

    /**  获取图片验证码*/
    public void getCaptcha() {
        // This call goes through the typed ApiService getCaptcha endpoint rather than the
        // path-and-body doRequest form, so the reply arrives as a BaseResp wrapping
        // getCaptchaResp.
        Observable<BaseResp<getCaptchaResp>> call = RetrofitHelper.getInstance()
                .getService(ApiService.class).getCaptcha("/api/common/getCaptcha");
        RetrofitHelper.getInstance().doRequest(call, new ApiSubscriberCallBack<BaseResp<getCaptchaResp>>() {
            @Override
            public void onSuccess(BaseResp<getCaptchaResp> baseResp) {
                try {
                    // Both the response and the view are checked, so a reply that arrives after
                    // the view is gone is dropped. Any exception raised inside the view's handler
                    // is caught and printed here.
                    if (baseResp != null && getView() != null) {
                        getView().getCaptchaResult(baseResp.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // No progress dialog is dismissed on this path.
                ToastUtils.showMessage(error);
            }
        });
    }


    /** 忘记密码 验证验证码
     * #param phone 手机号
     * #param code 验证码*/
    public void verificationCode(String phone, String code) {
        // Only phone and code are sent. On success the body is ignored, and the view is simply
        // told to move on.
        VerificationCodeReq verificationCodeReq = new VerificationCodeReq();
        verificationCodeReq.setPhone(phone);
        verificationCodeReq.setCode(code);
        RetrofitHelper.getInstance().doRequest("users/verification_code", verificationCodeReq, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                getView().verificationCode();
            }

            @Override
            public void onFailure(String code, String error) {
                ToastUtils.showMessage(error);
            }
        });
    }

    /** 忘记密码
     * #param phone 手机号
     * #param newPassword 新密码*/
    public void forgetPassword(String phone, String newPassword) {
        LoginReq loginReq = new LoginReq();
        loginReq.setPhone(phone);
        // The new password is MD5-hashed on the device, so the request body carries the digest
        // rather than the plain text.
        loginReq.setPassword(MD5Utils.md5(newPassword));
        RetrofitHelper.getInstance().doRequest("users/changePassword", loginReq, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                // The dialog is dismissed before the view is notified, the reverse of the order
                // used in getSmsCode.
                ProgressDialogManage.getInstance().disMiss();
                getView().forgetPassword();
            }

            @Override
            public void onFailure(String code, String error) {
                ToastUtils.showMessage(error);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }
}
