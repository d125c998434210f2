/*
 * Handles the profile edit screen: choosing a new avatar from the gallery and sending changed
 * fields to the server. selectPhoto only launches the picker, and the picked image returns to the
 * activity's result handling under PictureConfig.CHOOSE_REQUEST, not to this presenter. submit
 * sends the field map while a progress dialog is shown, and dismisses the dialog on either
 * outcome.
 */
package com.car.chargingpile.presenter;

import android.app.Activity;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.utils.GlideEngine;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IUserInfoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

public class UserInfoPresenter extends BasePresenter<IUserInfoActivity> {

    /**
     * selectList pre-selects media chosen earlier, so reopening the picker keeps the previous
     * choice marked.
     */
    public void selectPhoto(Activity activity, List<LocalMedia> selectList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//图片
                .imageEngine(new GlideEngine())
                .selectionMedia(selectList)
                .enableCrop(true)//是否裁剪
                .selectionMode(1)//单选
                .withAspectRatio(1, 1)//裁剪比例
                .compress(true)//是否压缩 true or false
                .isCamera(false)//是否显示拍照按钮
                .circleDimmedLayer(true)//是否圆形裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void submit(Activity activity, HashMap<String, String> params) {

        // When offline, nothing is sent and no dialog is created, so there is no dialog left to
        // dismiss.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }

        // The dialog is created for the given activity before the request starts. Both callbacks
        // below must dismiss it, or it stays on screen.
        ProgressDialogManage.getInstance().createDialog(activity);

        RetrofitHelper
                .getInstance()
                .doRequest("users/update_user", params, new ApiSubscriberCallBack<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        // The view gets the server's message first, and then the dialog closes.
                        getView().onSuccess(result.getMsg());
                        ProgressDialogManage.getInstance().disMiss();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.showMessage(msg);
                        ProgressDialogManage.getInstance().disMiss();
                    }

                });
    }
}
