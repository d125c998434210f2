/*
 * Shows home category entries, each with an icon loaded by Glide and a name. convert keeps no
 * state, so each bind fully replaces both the icon and the title.
 */
package com.car.chargingpile.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter<AppCateResp, BaseViewHolder> {
    public HomeItemAdapter(List<AppCateResp> list) {
        super(R.layout.adapter_home_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCateResp item) {
        // Both views are looked up directly on the item view each time the row is bound.
        final ImageView tvImage = helper.itemView.findViewById(R.id.home_item_image);
        final TextView tvTitle = helper.itemView.findViewById(R.id.home_item_tv);
        Glide.with(mContext).load(item.getIcon()).into(tvImage);
        tvTitle.setText(item.getName());
    }
}
