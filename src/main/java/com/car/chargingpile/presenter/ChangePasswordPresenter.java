/*
 * Sends the requests of the change-password screen through RetrofitHelper: the SMS code, the
 * captcha image, code checking and the password change itself. Each result goes back to the
 * attached IChangePasswordActivity, and each failure shows the server's message as a toast. The
 * getSmsCode and changePassword callbacks close the shared ProgressDialogManage dialog, though
 * nothing in this class opens it.
 */
package com.car.chargingpile.presenter;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.ChangePwdReq;
import com.car.chargingpile.bean.req.GetSmsReq;
import com.car.chargingpile.bean.req.VerificationCodeReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.utils.MD5Utils;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IChangePasswordActivity;

import io.reactivex.Observable;

public class ChangePasswordPresenter extends BasePresenter<IChangePasswordActivity> {

    /**
     * Bundles the phone number, the typed captcha text and the uuid into a GetSmsReq and posts it
     * to common/sendMessageVerify. On success the view is told the code was sent. On failure the
     * message is toasted. Both paths close the progress dialog.
     */
    public void getSmsCode(String phone, String txtCode, String uuid) {
        GetSmsReq req = new GetSmsReq();
        req.setMobile(phone);
        req.setCode(txtCode);
        req.setUuid(uuid);

        RetrofitHelper.getInstance().doRequest("common/sendMessageVerify", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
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

    public void getCaptcha() {
        // Builds the call straight from ApiService with an explicit path and passes the Observable
        // to the doRequest overload that takes one, rather than the path-plus-body form the other
        // methods use.
        Observable<BaseResp<getCaptchaResp>> observable = RetrofitHelper.getInstance().getService(ApiService.class).getCaptcha("/api/common/getCaptcha");
        RetrofitHelper.getInstance().doRequest(observable, new ApiSubscriberCallBack<BaseResp<getCaptchaResp>>() {
            @Override
            public void onSuccess(BaseResp<getCaptchaResp> response) {
                // The null checks skip the callback when the response is missing or the view has
                // gone. Any exception thrown while the view handles the data is caught and only
                // printed, so it never reaches the subscriber.
                try {
                    if (response != null && getView() != null) {
                        getView().getCaptchaResult(response.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
            }
        });
    }

    /**
     * Posts the phone number and the code to users/verification_code. Neither callback touches the
     * progress dialog.
     */
    public void verificationCode(String phone, String code) {
        VerificationCodeReq req = new VerificationCodeReq();
        req.setPhone(phone);
        req.setCode(code);

        RetrofitHelper.getInstance().doRequest("users/verification_code", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
                getView().verificationCode();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
            }
        });
    }

    /**
     * Both passwords are hashed with MD5Utils.md5 before they go into the request, so the server
     * receives hashes rather than the typed text.
     */
    public void changePassword(String oldPwd, String newPwd) {
        ChangePwdReq req = new ChangePwdReq();
        req.setNewPassword(MD5Utils.md5(newPwd));
        req.setOldPassword(MD5Utils.md5(oldPwd));

        RetrofitHelper.getInstance().doRequest("users/modifyPassword", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
                // Here the dialog is closed before the view is notified, the opposite order to
                // getSmsCode's success path.
                ProgressDialogManage.getInstance().disMiss();
                getView().changePassword();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }
}
