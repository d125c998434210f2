/*
 * Shows each string of the list passed in as one row of the larger selection-popup layout, writing
 * the string straight into that row's text view.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 条件选择弹窗适配器
 */
public class SelectBigPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectBigPopAdapter(List<String> data) {
        super(R.layout.adapter_select_big_item_layout,data );
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_select_item,item);
    }
}
