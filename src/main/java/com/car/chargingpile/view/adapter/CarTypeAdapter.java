/*
 * Shows each car type as one row of a single fixed layout. Binding writes only the bean's name
 * into the title view, so any other view in the row keeps what the layout inflated.
 */
package com.car.chargingpile.view.adapter;

import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.CarTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {
    private TextView msgTitle;
    private TextView msgContent;
    private TextView msgTime;

    public CarTypeAdapter(List<CarTypeBean> data) {
        super(R.layout.adapter_cartype_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean item) {
        helper.setText(R.id.type_sutv_title, item.getName());
    }
}
