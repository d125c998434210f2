/*
 * Renders one row per price period: a colored type badge, a "current" marker, the period time, the
 * total price with its unit, and a tip. The marker's visibility is set on every bind so a recycled
 * row does not keep another period's state.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.ChargePriceItemResp;
import com.car.chargingpile.view.weight.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ChargePriceItemAdapter extends BaseQuickAdapter<ChargePriceItemResp, BaseViewHolder> {

    public ChargePriceItemAdapter(ArrayList<ChargePriceItemResp> charrResp) {
        super(R.layout.adapter_charge_price_item_layout, charrResp);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChargePriceItemResp item) {

        TextView piTvType = helper.getView(R.id.pi_tv_type);
        piTvType.setText(item.getTypeName());
        // The type name is compared with equals, so it must be non-null; a name other than "平",
        // "峰" or "谷" sets no background and the badge keeps the one it had.
        if (item.getTypeName().equals("平")) {
            piTvType.setBackgroundResource(R.drawable.shape_charge_d9b112);
        } else if (item.getTypeName().equals("峰")) {
            piTvType.setBackgroundResource(R.drawable.shape_charge_ff5656);

        } else
        if (item.getTypeName().equals("谷")){
            piTvType.setBackgroundResource(R.drawable.shape_charge_ccd4e8);

        }

        TextView tvCurrent=helper.getView(R.id.tv_current);
        // Only a current value of exactly 1 shows the marker; any other value hides it with GONE,
        // which also frees its space.
        if (item.getCurrent()==1){
            tvCurrent.setVisibility(View.VISIBLE);
        }else {
            tvCurrent.setVisibility(View.GONE);

        }

        try {
            SuperTextView piSutvPrice = helper.getView(R.id.pi_sutv_price);
            // Prices must be numeric, otherwise the item is left unfilled
            double eleM = Double.parseDouble(item.getServicePrice());
            double priceM = Double.parseDouble(item.getElectricPrice());
            helper.setText(R.id.pi_tv_time, item.getName());
            String s = item.getTotalPrice() + "元/度";
            piSutvPrice.setTextMsg(s);
            // The offset is where the three-character unit suffix starts. For a total of "1.2" the
            // string is "1.2元/度", length 6, so the offset is 3.
            piSutvPrice.setSize(0.6f, s.length() - 3, 3);

            helper.setText(R.id.pi_tv_tip,item.getMoneyStr());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
