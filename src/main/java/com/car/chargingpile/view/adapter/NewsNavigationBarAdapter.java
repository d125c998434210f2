/*
 * Shows article categories as navigation items, writing each category name into tv_title. The
 * caller supplies the layout, which must contain tv_title, and the adapter starts with no data.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.ArticleCateListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewsNavigationBarAdapter extends BaseQuickAdapter<ArticleCateListResp, BaseViewHolder> {

    public NewsNavigationBarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCateListResp item) {


        helper.setText(R.id.tv_title,item.getName());

    }
}
