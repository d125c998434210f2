/*
 * Shows grid items in the home item layout. Each item gets an image that Glide loads from its
 * resource id and a caption from its name.
 */
package com.car.chargingpile.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.HomeAdapterItamBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineFragmentAdapter extends BaseQuickAdapter<HomeAdapterItamBean, BaseViewHolder> {

    public MineFragmentAdapter(List<HomeAdapterItamBean> mList) {
        super(R.layout.adapter_home_item_layout,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAdapterItamBean item) {
        ImageView homeItemImage = helper.itemView.findViewById(R.id.home_item_image);
        TextView homeItemTv = helper.itemView.findViewById(R.id.home_item_tv);
        // Glide ties the load to the adapter's context lifecycle. into() replaces any earlier
        // request on this recycled image view.
        Glide.with(mContext).load(item.getResId()).into(homeItemImage);
        homeItemTv.setText(item.getResName());

    }

}
