/*
 * Lists coupon card records, binding each record's title, creation time and bonus balance into one
 * row layout. The paid amount gets a "实付 ￥" prefix, so a balance of 50 reads "实付 ￥50".
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.UserCouponCardsListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntroducingDetailsAdapter extends BaseQuickAdapter<UserCouponCardsListResp.RecordBean, BaseViewHolder> {

    public IntroducingDetailsAdapter(List<UserCouponCardsListResp.RecordBean>mList) {
        super(R.layout.adapter_introducng_details_item_ayout,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCouponCardsListResp.RecordBean item) {
        helper.setText(R.id.tv_intde_name,item.getTitle());
        helper.setText(R.id.tv_intde_pay,"实付 ￥"+item.getBalance());
        helper.setText(R.id.tv_intde_time,item.getCraeteTime());
        // The bonus balance is passed through as is, with no prefix or unit.
        helper.setText(R.id.tv_intde_giveBalance,item.getGiveBalance());
    }

}
