/*
 * Shows each string of the list passed in as one row of the standard selection-popup layout,
 * writing it into the row's text view.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 条件选择弹窗适配器
 */
public class SelectPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectPopAdapter(List<String> data) {
        super(R.layout.adapter_select_item_layout,data );
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_select_item,item);
    }
}
