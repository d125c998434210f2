/*
 * Shows app category entries as icon-and-label rows. Glide loads each icon from the entry's icon
 * value, and the entry's name is written beside it.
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

public class MineIconItemAdapter extends BaseQuickAdapter<AppCateResp, BaseViewHolder> {

    public MineIconItemAdapter(List<AppCateResp> mList) {
        super(R.layout.adapter_mine_icon_item_layout,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCateResp item) {
        ImageView homeItemImage = helper.itemView.findViewById(R.id.mine_icon_image);
        TextView homeItemTv = helper.itemView.findViewById(R.id.mine_icon_tv);
        // Binding the request to the adapter's context ties the load to that context's lifecycle.
        Glide.with(mContext).load(item.getIcon()).into(homeItemImage);
        homeItemTv.setText(item.getName());
    }

}
