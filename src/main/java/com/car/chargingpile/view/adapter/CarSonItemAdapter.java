/*
 * Binds a list that mixes brand header rows and brand item rows. The library picks the layout
 * registered for each bean's item type, and convert then writes the bean's title into that
 * layout's text view.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.CarSonItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSonItemAdapter extends BaseMultiItemQuickAdapter<CarSonItemBean, BaseViewHolder> {


    public CarSonItemAdapter(List<CarSonItemBean> data) {
        super(data);
        // 1 = brand head title, 2 = brand body item
        addItemType(1, R.layout.adapter_carbrand_head_item_layout);
        addItemType(2, R.layout.adapter_carbrand_body_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSonItemBean item) {
        // The view type equals the type registered in the constructor, so a type other than 1 or 2
        // gets no text set.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.carbrand_head_tv, item.getTitle());
                break;
            case 2:
                helper.setText(R.id.carbrand_body_tv, item.getTitle());
                break;
        }
    }
}
