/*
 * Shows a list of image sources, given as strings, as photos, loading each one through Glide into
 * the row's image view.
 */
package com.car.chargingpile.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 修改头像上传照片
 */
public class UserAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserAvatarAdapter() {
        // Starts with an empty mutable list, so photo entries are added after construction.
        super(R.layout.adapter_user_avatar_photo, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        Glide.with(mContext)
                .load(item)
                .into(imageView);
    }
}
