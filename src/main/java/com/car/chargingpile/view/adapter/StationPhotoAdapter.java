/*
 * Loads each station photo's image URL into its row's image view through Glide; the caller chooses
 * the row layout, which must contain iv_photo.
 */
package com.car.chargingpile.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.StationPhotoRespBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 电站详情底部照片适配器
 */
public class StationPhotoAdapter extends BaseQuickAdapter<StationPhotoRespBean, BaseViewHolder> {
    public StationPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationPhotoRespBean item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        // Glide.with(mContext) ties the request to that context's lifecycle, and the load finishes
        // asynchronously after convert returns.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into(imageView);
    }
}
