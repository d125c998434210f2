/*
 * Shows picked media as image thumbnails for a comment being written, with the last slot
 * optionally turned into an add-image button.
 */
package com.car.chargingpile.view.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * 填写评论适配器
 */
public class EditCommentAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private boolean isShowAddImage = true;

    public EditCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia localMedia) {

        ImageView imageView = helper.getView(R.id.iv_image);

        // The last slot shows the "add image" button when enabled
        if (helper.getAdapterPosition() == getData().size() - 1 && isShowAddImage) {
            helper.setImageResource(R.id.iv_image, R.mipmap.iocn_add_image);
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(localMedia.getCompressPath()))).into(imageView);
        }


    }

    /**
     * Only stores the flag, so rows that are already bound change on their next bind.
     */
    public void isShowAddImage(boolean isShowAddImage) {
        this.isShowAddImage = isShowAddImage;
    }
}
