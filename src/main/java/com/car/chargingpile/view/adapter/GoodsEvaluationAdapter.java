/*
 * Shows each evaluation category string as-is in a single text view; the row layout is chosen by
 * whoever constructs the adapter.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商品评价类别
 */
public class GoodsEvaluationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsEvaluationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_evaluation, item);
    }
}
