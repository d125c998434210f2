/*
 * Shows a list of strings, one per row in a single text view; each string is the whole item, so
 * equal strings give identical rows.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CarRightAdapter(List<String> data) {
        super(R.layout.adapter_carright_item_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.car_right_tv,item);
    }
}
