/*
 * Lists car models as header rows (type 1) and model rows (type 2), reusing the brand layouts;
 * both show only the bean's title, one in the header text view and the other in the body text
 * view.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.CarKunItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarKuanItemAdapter extends BaseMultiItemQuickAdapter<CarKunItemBean, BaseViewHolder> {
    public CarKuanItemAdapter(List<CarKunItemBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_carbrand_head_item_layout);
        addItemType(2, R.layout.adapter_carbrand_body_item_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, CarKunItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.carbrand_head_tv, item.getTitle());
                break;
            // Body rows set only the text view; nothing is loaded into the layout's image view.
            case 2:
                helper.setText(R.id.carbrand_body_tv, item.getTitle());
                break;
        }
    }

}
