/*
 * Builds an invitation screen from a full-width top image and a QR code generated from the
 * logged-in user's invite link. The save button captures the content layout as a bitmap on a new
 * background thread and sends it to handler, which runs on the main thread and opens a full-screen
 * popup with share choices. The popup's two share buttons pass the captured bitmap to
 * ShareFromAcivityUtil and the third only closes it; shareSingleImage offers the system share
 * chooser for a bitmap stored in the media store.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.AboutPresenter;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.utils.common.QrCodeUtil;
import com.car.chargingpile.utils.common.ShareFromAcivityUtil;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.gyf.immersionbar.ImmersionBar;

public class InvitationActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.logo_img)
    ImageView logo_img;  //logo图片
    @BindView(R.id.qrcode_img)
    ImageView qrcode_img; //二维码图片
    @BindView(R.id.titleview)
    NormalTitleView TitleView;
    @BindView(R.id.showContent)
    ConstraintLayout mView;

    /**
     * Created on the first capture and reused; the popup buttons rely on it, which holds because
     * the popup opens only after a capture has created it.
     */
    ShareFromAcivityUtil share;  //截屏分享的工具类
    /**
     * Popup currently shown; its buttons dismiss it through this field.
     */
    PopupWindow window;
    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TitleView.setViewBack(view -> {
            finish();
        });
        loadIogeImage();
        loadQRImage();
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share(); //调用截屏分享
            }
        });
    }

    private void loadIogeImage() {
        RequestOptions options = new RequestOptions();
        // Sizes are square and screen-based, e.g. a 1080 px wide screen gives 1080×1080 for the
        // top image and 540×540 for the QR code.
        int width = DisplayUtil.getMobileWidth(this);
        options.override(width, width);
        Glide.with(this).load(R.mipmap.invite_top_img).apply(options).into(logo_img);
    }

    private void loadQRImage() {
        RequestOptions options = new RequestOptions();
        int width = DisplayUtil.getMobileWidth(this) / 2;
        options.override(width, width);
        //用用户的邀请链接生成二维码
        try {
            // Any exception while building or loading the QR code is printed and the image view is
            // left without it.
            Bitmap bitmap = QrCodeUtil.createTwoQRCode(CgUserManager.getInstance().getUser().getInviteLink());
            Glide.with(this).load(bitmap).apply(options).into(qrcode_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the activity on the main thread and bound to that thread's looper, so
     * handleMessage runs where showing the popup is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = (Bitmap) msg.obj;
            // A null capture opens no popup.
            if (bitmap != null) {//截屏成功后弹出分享选择
                showpop(bitmap);
            }

        }
    };

    private void Share() {
        // Each tap starts a new thread for the capture; the result goes back through handler
        // instead of touching views from this thread.
        new Thread(() -> {
            if (share == null) {
                share = new ShareFromAcivityUtil(this);
            }
            Bitmap picBitmap = share.shotView(mView);
            Message message = new Message();
            message.obj = picBitmap;
            handler.sendMessage(message);
        }).start();
    }

    public void shareSingleImage(Bitmap bitmap) {
        Uri imageUri = null;
        // insertImage saves the bitmap to the media store and returns its content URI as a string,
        // which the share intent carries as EXTRA_STREAM.
        imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    private void showpop(Bitmap bitmap) {
        View view = getLayoutInflater().inflate(R.layout.layout_share, null);
        view.findViewById(R.id.ToFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button closes the popup before passing the captured bitmap on.
                window.dismiss();
                share.shareToWexinCircle(bitmap);
            }
        });
        view.findViewById(R.id.ToWx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                share.shareWexinFriend(bitmap);
            }
        });
        view.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // A focusable popup filling the screen; logo_img only supplies the window to attach it to.
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAtLocation(logo_img, Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
