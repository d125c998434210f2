/*
 * Collects a feedback text, a phone number and picked images, then sends them through the
 * presenter. Images from the picker fill three parallel lists: the adapter items, which end with
 * an empty add-slot entry, the chosen media, and their compressed paths. Deleting an image removes
 * the same index from all three lists so they stay aligned. On submit, non-empty paths go to the
 * presenter's uploadImages, whose result arrives in imageUpSucc and is passed to submit; with no
 * paths, submit runs at once with an empty image string. A Handler can also drive a one-by-one
 * upload chain through uploadImage, advancing uploadIndex on NEXT and calling submit on END.
 */
package com.car.chargingpile.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.req.FeedBackReq;
import com.car.chargingpile.bean.resp.ImageResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.FeedbackPresenter;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.RecyclerViewSpacesItemDecoration;
import com.car.chargingpile.utils.common.StringUtils;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.adapter.EditCommentAdapter;
import com.car.chargingpile.view.interf.IFeedBackActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.dialog.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for FeedbackPresenter and handles taps and long presses on the items of the
 * image grid.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IFeedBackActivity,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_min_can)
    TextView tv_min_can;
    String phone;
    String content;
    @BindView(R.id.titleview)
    NormalTitleView Titleview;

    private EditCommentAdapter adapter;
    private List<LocalMedia> list;//适配器选图列表
    private List<LocalMedia> imageList;//图片列表
    private List<String> uriList;//图片路径列表
    /**
     * Index into uriList of the image the handler chain is uploading; check() sets it to -1 so the
     * first NEXT message moves it to 0.
     */
    private int uploadIndex = 0;
    /**
     * Message codes for handler: NEXT after one upload succeeds, END to submit the feedback, ERROR
     * to report a failure with msg.obj as the text.
     */
    private final int NEXT = 1;
    private final int END = 2;
    private final int ERROR = 3;

    String TAG = FeedbackActivity.class.getSimpleName();
    /**
     * Collects the uploaded file names from uploadImage as a comma-separated string; it is
     * appended on the worker thread.
     */
    StringBuffer imgList = new StringBuffer();
    /**
     * Built with no Looper argument, so it runs on the thread that created the activity; the
     * upload thread posts results here instead of touching views itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEXT:
                    // Moves to the next path. For example, with two paths, NEXT takes the index
                    // from 0 to 1 and uploads the second; the next NEXT takes it to 2, which
                    // equals the size, so END is sent. A null path also ends the chain at that
                    // index.
                    uploadIndex++;
                    if (uploadIndex < uriList.size()) {
                        if (uriList.get(uploadIndex) == null) {
                            sendEmptyMessage(END);
                        } else {
                            uploadImage(list.get(uploadIndex).getPath());
                        }
                    } else {
                        sendEmptyMessage(END);
                    }
                    break;
                case END:
                    //上传图片结束后上传评论
                    submit("");
                    break;
                case ERROR:
                    ToastUtils.showMessage("上传图片错误," + msg.obj);
                    // Closes the progress dialog opened in check(), so the screen is usable again
                    // after a failed upload.
                    ProgressDialogManage.getInstance().disMiss();
                    break;
            }
        }
    };

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Titleview.setViewBack(view -> finish());
        // Lays the images out in a three-column grid, with 14 spacing on the left and top taken
        // from the decoration map.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        HashMap<String, Integer> map = new HashMap<>();
        map.put("left_decoration", 14);
        map.put("top_decoration", 14);
        mRvImage.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        adapter = new EditCommentAdapter(R.layout.adapter_edit_comment);
        list = new ArrayList<>();
        uriList = new ArrayList<>();
        imageList = new ArrayList<>();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // An empty LocalMedia that the adapter shows as the add-image slot; every later rebuild of
        // list puts it back as the last entry, and the click handlers rely on that.
        list.add(new LocalMedia());
        adapter.setNewData(list);
        mRvImage.setAdapter(adapter);
        // Fills the phone field in advance from the current user's phone, as returned by
        // changeValue.
        et_phone.setText(changeValue(CgUserManager.getInstance().getUser().getPhone()));
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count against maxLenth; for example, 150 typed characters leave 50.
                int num = maxLenth - s.length();
                tv_min_can.setText(String.format("还可以输入%s个字符", num + ""));
            }
        });
    }

    /**
     * Asks for confirmation first, then removes the same position from list, imageList and uriList
     * so the three stay index-aligned.
     */
    private void deleteImage(int position) {
        CustomDialog.showDialog(this, "提示", "是否删除此图片", "确定", "取消", (dialog, which) -> {
            list.remove(position);
            imageList.remove(position);
            uriList.remove(position);
            // A size of 9 after removal means list dropped from 10 (nine images plus the slot).
            // That is the case where onActivityResult had shown imageList with no add slot, so the
            // grid switches back to list with the slot visible.
            if (list.size() == 9) {
                adapter.isShowAddImage(true);
                adapter.setNewData(list);
            }
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }, (dialog, which) -> dialog.dismiss());
    }

    private static final int maxLenth = 200;

    @OnClick(R.id.btn_commit_comment)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_comment:
                check();
                break;
        }
    }

    /**
     * Both phone and content must be non-empty; on a failed check a toast is shown and the method
     * returns before the progress dialog opens.
     */
    private void check() {
        phone = et_phone.getText().toString();
        content = et_content.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMessage("请输入您的电话号码");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showMessage("请输入您的宝贵意见");
            return;
        }
        //列表不为空，上传图片
        ProgressDialogManage.getInstance().createDialog(this);
        uploadIndex = -1;
        // When paths were picked, the presenter uploads all of them and hands its result to
        // imageUpSucc; otherwise the feedback goes out with no images.
        if (uriList != null && uriList.size() > 0) {
            mPresenter.uploadImages(uriList);
        } else {
            submit("");
        }

    }

    /**
     * Uploads one file on a new thread and reports back through handler. It sends NEXT once the
     * response code contains 200 and the new file name has been appended to imgList. Otherwise it
     * sends ERROR with the server message, the raw response, or a missing-file text. A null path
     * returns without any message, so the chain stops there.
     */
    private void uploadImage(String filepath) {
        //开始上传图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();

                LogUtil.d(TAG, filepath);
                if (filepath == null) {
                    return;
                }
                File file = new File(filepath);
                if (file.exists()) {
                    String respStr = NetworkUtil.uploadFile(file);
                    LogUtil.d(TAG, respStr);
                    // Only a response containing "code" is parsed as JSON into ImageResp; any
                    // other response is reported as the error text just as it is.
                    if (respStr.contains("code")) {
                        ImageResp result = new Gson().fromJson(respStr, ImageResp.class);
                        if (result != null) {
                            if (result.getCode().contains("200")) {
                                // Adds a comma only between names; for example, names a and then b
                                // give "a,b".
                                if (imgList.length() > 0) {
                                    imgList.append(",");
                                }
                                imgList.append(result.getData().getNewfilename());
                                LogUtil.d(TAG, imageList.toString());
                                msg.what = NEXT;
                                handler.sendMessage(msg);
                            } else {
                                msg.what = ERROR;
                                msg.obj = result.getMsg();
                                handler.sendMessage(msg);
                            }
                        } else {
                            msg.what = ERROR;
                            msg.obj = respStr;
                            handler.sendMessage(msg);
                        }
                    } else {
                        msg.what = ERROR;
                        msg.obj = respStr;
                        handler.sendMessage(msg);
                    }
                } else {
                    msg.what = ERROR;
                    msg.obj = "图片不存在，请重新选择";
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Builds the request from the phone and content captured in check(), with arr as the image
     * string.
     */
    private void submit(String arr) {
        FeedBackReq req = new FeedBackReq();
        req.setPhone(phone);
        req.setContent(content);
        req.setImg_arr(arr);
        mPresenter.submit(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A multi-select result replaces the whole selection: list and imageList are
                // refilled with the returned media, and uriList is rebuilt from their compressed
                // paths at the same indexes.
                case PictureConfig.CHOOSE_REQUEST://多选图片回调
                    if (list.size() != 0) {
                        list.clear();
                    }
                    List<LocalMedia> selectImageList = PictureSelector.obtainMultipleResult(data);
                    list.addAll(selectImageList);
                    if (imageList.size() != 0) {
                        imageList.clear();
                    }
                    imageList.addAll(selectImageList);
                    // Puts the add slot back at the end, after the real images.
                    list.add(new LocalMedia());
                    uriList.clear();
                    for (int i = 0; i < selectImageList.size(); i++) {
                        uriList.add(selectImageList.get(i).getCompressPath());
                    }
                    // Counting the slot, for example: 8 images give a list size of 9, so list is
                    // shown with the add slot; 9 images give 10, so imageList is shown alone and
                    // no add slot appears.
                    if (list.size() <= 9) {
                        adapter.isShowAddImage(true);
                        adapter.setNewData(list);
                    } else {
                        adapter.isShowAddImage(false);
                        adapter.setNewData(imageList);
                    }
                    // Scrolls to the last adapter item, which is the add slot whenever it is
                    // shown.
                    mRvImage.smoothScrollToPosition(adapter.getItemCount() - 1);
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // Uses only the first returned media, taking its compressed path when it was
                    // compressed and its original path otherwise.
                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                    String imgpath;
                    if (media.isCompressed()) {
                        imgpath = media.getCompressPath();
                    } else {
                        imgpath = media.getPath();
                    }

                    uriList.add(imgpath);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the last entry of list (the add slot) opens the picker, and only while
        // list holds fewer than 10 entries; the current imageList is passed to selectPhoto.
        if (position == list.size() - 1 && list.size() < 10) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                mPresenter.selectPhoto(this, imageList);
            } else {
                // Without storage permission, a dialog asks first, and its positive button calls
                // selectPhoto directly.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("获取存储权限");
                builder.setMessage("我们需要访问您的相册以便获取图片进行反馈，是否同意授权？");
                builder.setPositiveButton("同意授权", (dialog, which) -> mPresenter.selectPhoto(this,imageList));
                builder.setNegativeButton("不同意", null);
                builder.create().show();
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter,
                                   View view,
                                   int position) {
        // Any item except the add slot at the end of list offers deletion; a long press on the
        // slot does nothing.
        if (position != list.size() - 1) {
            deleteImage(position);
        }
        return false;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showMessage("感谢您的反馈！");
        finish();
    }

    /**
     * Receives the uploaded-image string through IFeedBackActivity and submits the feedback with
     * it.
     */
    @Override
    public void imageUpSucc(String arr){
        submit(arr);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar icons on white and fits content below the status bar; pan mode
        // makes the keyboard shift the window instead of resizing it.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white).fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();

    }

}
