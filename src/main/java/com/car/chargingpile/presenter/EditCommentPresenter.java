/*
 * Posts an order comment with up to nine gallery images. uploadImages stores the path list. When
 * the list is empty, it posts the comment at once. Otherwise it starts a chain: uPImageTask
 * uploads the file at index uploadImageCount, and each successful upload advances the index and
 * starts the next one, so files go up one at a time in list order. Each new file name is passed to
 * the view with isNext. Within this class, addComment is called only for the empty-list case.
 */
package com.car.chargingpile.presenter;

import android.app.Activity;
import android.util.Log;

import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.req.AddCommentReqBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.UploadImageRespBean;
import com.car.chargingpile.utils.GlideEngine;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.ApiService;
import com.car.chargingpile.utils.http.ApiSubscriberCallBack;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.view.interf.IEditCommentActivity;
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

public class EditCommentPresenter extends BasePresenter<IEditCommentActivity> {

    /**
     * Index of the next file to upload, and so also the number already uploaded. Shared by
     * uPImageTask and the upload callback.
     */
    private int uploadImageCount;
    /**
     * uploadImages assigns the caller's list to this field, so the presenter reads that same list
     * object rather than its own copy.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * True once the file just uploaded was the last in imageList.
     */
    private boolean isNext;

    /**
     * Opens the gallery picker for images only, with no camera, compression on, at most nine
     * picks, and the current result preselected. The choice is delivered to the Activity under
     * request code PictureConfig.CHOOSE_REQUEST.
     */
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


    public void uploadImages(List<String> images, int orderId, String content, int stars) {
        imageList = images;
        // With no images, the comment is posted straight away with an empty imgs string.
        if (images.size() == 0) {
           addComment(orderId, content, "", stars);
        } else {
            // Resetting the index first means a second call starts again from the first file.
            uploadImageCount = 0;
            uPImageTask();
        }
    }

    /**
     * Reads the file at uploadImageCount, so that index must be below imageList.size(). The file
     * is sent as a multipart part named Filedata under its own file name.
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
                        // The count goes up before the comparison. With 3 images, the first
                        // success gives 1 < 3, so the next upload starts. The third gives 3 >= 3,
                        // so the chain stops and isNext is true.
                        uploadImageCount++;
                        Log.e("url",response.getData().getNewfilename());
                        if (uploadImageCount >= imageList.size()) {
                            isNext = true;
                            ProgressDialogManage.getInstance().disMiss();
                        } else {
                            isNext = false;
                            // The next upload is started before the view hears about this one. Its
                            // result arrives later on the main thread.
                            uPImageTask();
                        }
                        // Runs after every successful upload, so the view receives each new file
                        // name in upload order, with isNext true only for the last.
                        getView().getImagesUrl(response.getData().getNewfilename(), isNext);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure ends the chain. uploadImageCount stays at the failed file and
                        // no later file is sent.
                        ProgressDialogManage.getInstance().disMiss();
                        ToastUtils.showMessage(msg);
                    }
                });
    }

    /**
     * imgs is passed through unchanged as imgurls, and stars as the star rating. The request runs
     * on the IO scheduler, and both outcomes close the progress dialog.
     */
    public void addComment(int orderId, String content, String imgs, int stars) {
        AddCommentReqBean bean = new AddCommentReqBean();
        bean.setOrder_id(orderId);
        bean.setContent(content);
        bean.setImgurls(imgs);
        bean.setStar(stars);

        Observable<BaseResp> observable = RetrofitHelper.getInstance().getService(ApiService.class)
                .addComment("station/comment_add", bean);
        observable.subscribeOn(Schedulers.io())//放到子线程处理
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程-UI线程
                .subscribe(new ApiSubscriberCallBack<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp response) {
                        ProgressDialogManage.getInstance().disMiss();
                        getView().addComment();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ProgressDialogManage.getInstance().disMiss();
                        Log.e("fail",code+"  "+msg);
                        ToastUtils.showMessage(msg);
                    }
                });
    }
}
