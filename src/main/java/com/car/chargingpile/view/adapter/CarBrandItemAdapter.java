/*
 * Shows a car brand list that mixes header rows (type 1, a title only) with brand rows (type 0, a
 * logo loaded with Glide and a name). getRightTextPos maps a tag to the first row whose title
 * matches it, so a caller can jump the list to that section.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.CarBrandAdapterBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarBrandItemAdapter extends BaseMultiItemQuickAdapter<CarBrandAdapterBean, BaseViewHolder> {
    public CarBrandItemAdapter(List<CarBrandAdapterBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_carbrand_head_item_layout);
        addItemType(0, R.layout.adapter_carbrand_body_item_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandAdapterBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.carbrand_head_tv, item.getTitle());
                break;
            case 0:
                ImageView imageView = helper.getView(R.id.carbrand_body_imv);
                // Brand rows read getCharsBean, so type-0 beans must carry one; header rows never
                // call it.
                Glide.with(mContext).load(item.getCharsBean().getLogo()).into(imageView);
                helper.setText(R.id.carbrand_body_tv, item.getCharsBean().getName());
                break;
        }
    }

    /**
     * 获取右边列表对应文字的索引
     */
    public int getRightTextPos(String tag) {
        // Scans from the top and skips rows whose title is null or empty. Example: titles ["A",
        // "", "", "B"] with tag "B" return 3, and a tag that is not present returns -1; tag must
        // not be null.
        for (int i = 0; i < mData.size(); i++) {
            CarBrandAdapterBean entity = mData.get(i);
            if (TextUtils.isEmpty(entity.getTitle()))
                continue;
            if (tag.equals(entity.getTitle()))
                return i;//找到第一个匹配的位置
        }
        return -1;
    }
}
