/*
 * Shows each image URL of one comment as a single image cell. CommentListAdapter creates one of
 * these per row for its nested grid, and Glide loads each string directly.
 */
package com.car.chargingpile.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 评论列表适配器下的图片列表
 */
public class CommentListChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentListChildAdapter(List<String> data) {
        super(R.layout.adapter_comment_list_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item).into(imageView);

    }
}
