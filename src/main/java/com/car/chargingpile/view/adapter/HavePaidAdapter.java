/*
 * Shows each order's pay text in the status view of a caller-supplied row layout.
 */
package com.car.chargingpile.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.modle.response.OrderResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 已经购买或者进行中的订单
 */
public class HavePaidAdapter extends BaseQuickAdapter<OrderResponseBean, BaseViewHolder> {

    private Context context;

    public HavePaidAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderResponseBean item) {

        TextView textView = helper.getView(R.id.tv_status);
        // The color is read through the context passed to the constructor and set on every bind,
        // so every row's status text is the same red regardless of order state.
        textView.setTextColor(context.getResources().getColor(R.color.color_FF5656));
        textView.setText(item.getPayText());
    }
}
