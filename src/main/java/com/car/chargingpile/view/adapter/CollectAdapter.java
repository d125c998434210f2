/*
 * Shows each collected station as a row with its image and station name, loading the image through
 * Glide with the adapter's context.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.CollectListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectListResp.ListBean, BaseViewHolder> {
    public CollectAdapter(List<CollectListResp.ListBean> data) {
        super(R.layout.adapter_collect_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectListResp.ListBean data) {

        ImageView imageView = holder.getView(R.id.power_home_image_car);
        // With a null or empty URL no load starts, and the image view keeps its current content.
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            Glide.with(this.mContext).load(data.getImgUrl()).into(imageView);
        }
        holder.setText(R.id.power_home_tv_csnane, data.getStationName());


    }
}
