/*
 * Renders purchasable coupon cards in two row types, 0 and 1, each with its own layout registered
 * in the constructor. Both types share their binding through setInfo, and type 1 also fills a
 * description text. Tapping the detail text flips the item's showMore flag through setStatus,
 * which writes the item back and redraws the list. Tapping the buy button hands the card to the
 * listener given to setOnStatusItemClickListener.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.CouponCardsListResp;
import com.car.chargingpile.view.weight.SuperTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 使用BaseMultiItemQuickAdapter的第二步：定义数据适配器继承自BaseMultiItemQuickAdapter
 */

public class IntroducingListAdapter extends BaseMultiItemQuickAdapter<CouponCardsListResp, BaseViewHolder> {

    /**
     * These two fields are reassigned on every bind, so after binding they point only at the views
     * of the row bound last.
     */
    private ConstraintLayout coupon_con_parent;
    private TextView coupon_tv_detail;
    /**
     * Stays null until set, and buy taps are ignored while it is null.
     */
    private OnStatusItemClickListener onStatusItemClickListener;


    public IntroducingListAdapter(List<CouponCardsListResp> data) {
        super(data);
        //注意 addItemType 方法的位置需要在 super(data) 之后，不然会报空指针
        addItemType(0, R.layout.adapter_coupon_card_layout);
        addItemType(1, R.layout.adapter_coupon_card_more_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCardsListResp testCouponBean) {
        // The multi-item base class takes this number from the item and uses it to pick which of
        // the two registered layouts the holder was inflated from.
        switch (helper.getItemViewType()) {
            case 0:
                coupon_tv_detail = helper.itemView.findViewById(R.id.coupon_tv_detail);
                coupon_con_parent = helper.itemView.findViewById(R.id.coupon_con_parent);
                coupon_con_parent.setBackgroundResource(R.drawable.bg_coupon_dai);
                coupon_tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the flag and getLayoutPosition are read at click time, not bind
                        // time, so the toggle hits the row's current position even if rows moved
                        // since binding.
                        boolean showMore = testCouponBean.isShowMore();
                        setStatus(helper.getLayoutPosition(), !showMore);
                    }
                });
                setInfo(helper, testCouponBean);
                break;
            case 1:
                coupon_tv_detail = helper.itemView.findViewById(R.id.coupon_tv_detail);
                coupon_con_parent = helper.itemView.findViewById(R.id.coupon_con_parent);
                coupon_con_parent.setBackgroundResource(R.drawable.bg_coupon_dai);
                coupon_tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean showMore = testCouponBean.isShowMore();
                        setStatus(helper.getLayoutPosition(), !showMore);
                    }
                });
                setInfo(helper, testCouponBean);
                // Only type 1 rows have the description view.
                helper.setText(R.id.coupon_tv_decription, ""+testCouponBean.getDescription());
                break;
        }
    }

    /**
     * Puts the same, now changed, object back at its position, then notifyDataSetChanged rebinds
     * every row rather than only this one.
     */
    private void setStatus(int position, boolean showMore) {
        CouponCardsListResp testCouponBeanNew = getItem(position);
        testCouponBeanNew.setShowMore(showMore);
        setData(position, testCouponBeanNew);
        notifyDataSetChanged();
    }

    /**
     * Fills the views that both row types share. The date joins start and end with one space, so
     * start A and end B shows "A B". The buy button's text, colour, background and visibility are
     * all set on every bind, so a recycled row cannot keep another state.
     */
    private void setInfo(BaseViewHolder holder, CouponCardsListResp testCouponBean) {

        SuperTextView coupon_sutv_discount = holder.itemView.findViewById(R.id.coupon_sutv_discount);
        coupon_sutv_discount.setText(""+testCouponBean.getChargeMoney());
        TextView couponTvMaxdiscountprice = holder.itemView.findViewById(R.id.coupon_tv_maxdiscountprice);
        couponTvMaxdiscountprice.setText("赠送" + testCouponBean.getGiveMoney());
        TextView tvTip = holder.itemView.findViewById(R.id.coupon_tv_tip);
        tvTip.setText(testCouponBean.getTitle());
        TextView couponTvDate = holder.itemView.findViewById(R.id.coupon_tv_date);
        couponTvDate.setText(testCouponBean.getStartTime() + " " + testCouponBean.getEndTime());
        TextView tvImm = holder.getView(R.id.coupon_tv_imm);
        tvImm.setText("立即购买");
        tvImm.setTextColor(mContext.getResources().getColor(R.color.white));
        tvImm.setBackgroundResource(R.mipmap.btn_cou_lingqu);
        tvImm.setVisibility(View.VISIBLE);
        tvImm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStatusItemClickListener != null) {
                    // Buy taps always report status 0 along with the bound card.
                    onStatusItemClickListener.onStatusClick(0, testCouponBean);
                }
            }
        });


    }

    public IntroducingListAdapter setOnStatusItemClickListener(OnStatusItemClickListener onStatusItemClickListener) {
        this.onStatusItemClickListener = onStatusItemClickListener;
        return this;
    }


    public interface OnStatusItemClickListener {
        void onStatusClick(int status, CouponCardsListResp testCouponBean);
    }
}
