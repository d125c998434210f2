/*
 * Shows a list of plain strings, one per row of the home news item layout, writing each string
 * into that layout's single tip text view.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSecurityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeSecurityAdapter(List<String>mList) {
        super(R.layout.adapter_home_news_layout,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.home_news_tv_tip01,item);

    }

}
