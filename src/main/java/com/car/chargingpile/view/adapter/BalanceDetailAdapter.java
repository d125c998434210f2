/*
 * Renders balance history entries with their text and creation time: type 1 shows the amount with
 * a "+" in blue, and every other type shows it with a "-" in red.
 */
package com.car.chargingpile.view.adapter;

import android.content.Context;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.BalanceListInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceListInfoBean, BaseViewHolder> {



    /**
     * Holds the context passed to the constructor for colour lookups, used instead of the
     * adapter's own mContext; it must not be null.
     */
    Context context;

    public BalanceDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListInfoBean item) {
        helper.setText(R.id.tv_text, item.getContent());
        if(item.getType()==1){
            helper.setText(R.id.tv_amount, "+" +
                    item.getMoney());
            helper.setTextColor(R.id.tv_amount, context.getResources().getColor(R.color.color_2567FF));
        }else{
            // Any type other than 1, including 0 or unknown values, is shown as a debit.
            helper.setText(R.id.tv_amount, "-"+item.getMoney());
            helper.setTextColor(R.id.tv_amount, context.getResources().getColor(R.color.color_FF5656));
        }

        helper.setText(R.id.tv_time, item.getCreateTime());
    }

}
