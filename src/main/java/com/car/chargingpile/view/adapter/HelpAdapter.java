/*
 * Shows help entries as rows of title and content text taken from each bean. Each bind also
 * attaches a fresh click listener to the whole row view.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.HelpListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpListBean, BaseViewHolder> {

    public HelpAdapter(List<HelpListBean> data) {
        super(R.layout.adapter_help_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpListBean item) {
        helper.itemView.setOnClickListener(v -> {

        });
        helper.setText(R.id.help_sutv_title, item.getTitle());
        helper.setText(R.id.help_tv_content, item.getContent());

    }
}
