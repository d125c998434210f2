/*
 * Binds each recharge option to a list row, showing its amount with a yuan suffix, its
 * description, and a voucher badge that appears only when the give-money value truncates to a
 * non-zero whole number.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.RechargeRespBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 充电金额适配器
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeRespBean, BaseViewHolder> {
    public RechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRespBean item) {
        helper.setText(R.id.tv_amount, item.getMoney() + "元");
        helper.setText(R.id.tv_amount_bottom, item.getDescription());
        FrameLayout flGiveMoney = helper.getView(R.id.flGiveMoney);
        if(!TextUtils.isEmpty(item.getGiveMoney())){
            // Parses as a double, then truncates toward zero, so "10.9" shows as 10 and "0.5"
            // becomes 0, which hides the badge; a non-numeric string throws NumberFormatException.
            int giveMoney = (int) Double.parseDouble(item.getGiveMoney());
            if(giveMoney == 0){
                flGiveMoney.setVisibility(View.GONE);
            }else{
                flGiveMoney.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvGiveMoney,"送"+giveMoney+"元券");
            }
        }else{
            flGiveMoney.setVisibility(View.GONE);
        }
    }
}
