/*
 * Lists the user's bound devices with device number and update time, and registers clicks on the
 * default-setting view and the detail view so they reach the adapter's child-click listener.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.UserBindListRespBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BindDeviceAdapter extends BaseQuickAdapter<UserBindListRespBean, BaseViewHolder> {

    public BindDeviceAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBindListRespBean item) {


        helper.setText(R.id.tv_device_no,item.getDeviceNo());
        helper.setText(R.id.tv_times,item.getUpdateTime());
        // 1是默认
        helper.setGone(R.id.tv_invent, item.getIsDefault().equals("1"));
        helper.addOnClickListener(R.id.tv_invent);
        helper.addOnClickListener(R.id.tv_device_detail);
    }

}
