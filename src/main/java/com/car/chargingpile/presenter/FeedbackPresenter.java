/*
 * Handles the feedback screen: it picks up to nine gallery images, uploads them one after another,
 * and submits a FeedBackReq. Unlike EditCommentPresenter, it builds the comma-separated list of
 * uploaded file names itself in imagePath. It hands the complete string to the view only after the
 * last upload succeeds. uploadImages resets the shared state, uPImageTask sends the file at the
 * current index, and each successful callback appends a name and starts the next file.
 */
package com.car.chargingpile.presenter;

import android.app.Activity;
import android.util.Log;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.FeedBackReq;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.UploadImageRespBean;
import com.car.chargingpile.utils.GlideEngine;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IFeedBackActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<IFeedBackActivity> {

    /**
     * Index of the next file to send, equal to the number already uploaded.
     */
    private int uploadImageCount;
    /**
     * The presenter's own list of paths. uploadImages clears it and copies the caller's entries
     * in.
     */
    private List<String> imageList = new ArrayList<>();
    private boolean isNext;
    /**
     * Uploaded file names collected so far. Between uploads it ends with a trailing comma, ready
     * for the next name.
     */
    private String imagePath = "";

    public void selectPhoto(Activity con, List<LocalMedia> result) {
        PictureSelector.create(con)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(new GlideEngine())
                .selectionMedia(result)// 是否传入已选图片
                .isCamera(false)
                .compress(true)
                .maxSelectNum(9)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Checks connectivity first and, when offline, only shows the network toast. Both callbacks
     * close the progress dialog, which this method does not open.
     */
    public void submit(FeedBackReq req) {
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            return;
        }
        RetrofitHelper.getInstance().doRequest("feedback/feedback", req, new ApiSubscriberCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp response) {
                getView().onSuccess();
                ProgressDialogManage.getInstance().disMiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showMessage(msg);
                ProgressDialogManage.getInstance().disMiss();
            }
        });
    }

    /**
     * Clearing the counter, list and imagePath first means a new call drops any names from an
     * earlier run.
     */
    public void uploadImages(List<String> images) {
        uploadImageCount = 0;
        imageList.clear();
        imagePath = "";
        imageList.addAll(images);
        uPImageTask();
    }

    /**
     * Reads the file at uploadImageCount, so that index must be below imageList.size(). The file
     * goes up as a multipart part named Filedata.
     */
    public void uPImageTask() {
        File file = new File(imageList.get(uploadImageCount));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("Filedata", file.getName(), requestFile);
        uploadImages(body);
    }

    private void uploadImages(MultipartBody.Part body) {
        Observable<BaseResp<UploadImageRespBean>> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .uploadImages("common/uploadImage", body);
        observable.subscribeOn(Schedulers.io())//放到子线程处理
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程-UI线程
                .subscribe(new ApiSubscriberCallBack<BaseResp<UploadImageRespBean>>() {
                    @Override
                    public void onSuccess(BaseResp<UploadImageRespBean> response) {
                        // Example: two files come back with names n1 and n2. After the first
                        // success the count is 1 and imagePath becomes "n1,". After the second the
                        // count is 2 and sb holds "n1,n2", which is what the view receives.
                        uploadImageCount++;
                        Log.e("url",response.getData().getNewfilename()+"");
                        StringBuilder sb = new StringBuilder(imagePath);
                        sb.append(response.getData().getNewfilename());
                        if (uploadImageCount >= imageList.size()) {
                            isNext = true;
                            // If the view has detached, imagePath is left without the last name
                            // and nothing is reported.
                            if (isAttach()) {
                                imagePath = sb.toString();
                                getView().imageUpSucc(imagePath);
                            }
                        } else {
                            isNext = false;
                            // The next upload is started before imagePath is updated. This works
                            // because its callback is delivered on the main thread only after this
                            // callback has returned.
                            uPImageTask();
                            imagePath = sb.append(",").toString();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure stops the chain and leaves the partial imagePath in place. The
                        // view gets no callback, only the toast.
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(msg);
                    }
                });
    }
}
