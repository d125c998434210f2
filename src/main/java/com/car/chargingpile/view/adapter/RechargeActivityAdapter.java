/*
 * Shows recharge offers, writing each offer's money and bonus money into tvMoney and tvGiveMoney.
 * The base adapter treats a null list passed to the constructor as an empty one.
 */
package com.car.chargingpile.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeActivityAdapter extends BaseQuickAdapter<HomeActivityResp.RechargeBean, BaseViewHolder> {

    public RechargeActivityAdapter(@Nullable List<HomeActivityResp.RechargeBean> data) {
        super(R.layout.adapter_recharge_activity, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeActivityResp.RechargeBean item) {
        helper.setText(R.id.tvMoney, item.getMoney());
        helper.setText(R.id.tvGiveMoney, item.getGiveMoney());
    }
}
