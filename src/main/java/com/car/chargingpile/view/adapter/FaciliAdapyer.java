/*
 * Lists station facilities, each row showing a name and an icon that Glide loads from the item's
 * icon URL.
 */
package com.car.chargingpile.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.FacilitItemResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FaciliAdapyer extends BaseQuickAdapter<FacilitItemResp, BaseViewHolder> {
    public FaciliAdapyer(List<FacilitItemResp> data) {
        super(R.layout.adapter_facili_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FacilitItemResp item) {
        helper.setText(R.id.faili_tv, item.getName());
        ImageView fi_img = helper.getView(R.id.faili_img);
        Glide.with(mContext).load(item.getIconUrl()).into(fi_img);
    }
}
