/*
 * Shows coupon cards in two layouts chosen by item type: type 0 is the compact card and type 1
 * adds a description line. Each bean wraps either an available coupon, which can be claimed, or a
 * coupon list entry with an unused, used or expired status, and setInfo fills the common texts,
 * background and action button from whichever is present, checking the available coupon first.
 * Tapping the detail text flips the bean's showMore flag and redraws the list. The action button
 * reports type 0 for claiming and type 1 for using to the listener set through
 * setOnStatusItemClickListener.
 */
package com.car.chargingpile.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseCouponAdapter extends BaseMultiItemQuickAdapter<TestCouponBean,BaseViewHolder> {


    /**
     * convert assigns these just before it calls setInfo, and setInfo reads them, so they hold the
     * views of the row being bound only during that bind; setInfo must never run before they are
     * assigned.
     */
    private TextView coupon_tv_detail;
    private ConstraintLayout coupon_con_parent;


    public BaseCouponAdapter(List<TestCouponBean> data) {
        super(data);
        // These keys must match the item type each bean reports; a bean with any other type has no
        // layout registered here.
        addItemType(0, R.layout.adapter_coupon_layout);
        addItemType(1, R.layout.adapter_coupon_more_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestCouponBean testCouponBean) {
        // Both cases wire the detail toggle and call setInfo in the same order; only the expanded
        // layout also fills the description.
        switch (helper.getItemViewType()) {
            case 1:// 已展开
                coupon_tv_detail =helper.itemView.findViewById(R.id.coupon_tv_detail);
                coupon_con_parent =helper.itemView.findViewById(R.id.coupon_con_parent);
                coupon_tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean status =  testCouponBean.isShowMore();
                        // getLayoutPosition is read when the click happens, not at bind time, so
                        // the toggle acts on the row's current position.
                        setStatus(helper.getLayoutPosition(),!status);
                    }
                });
                setInfo(helper,testCouponBean);
                // 优惠券描述
                if (testCouponBean.getAvailableCouponResp() != null) {
                    helper.setText(R.id.coupon_tv_decription, testCouponBean.getAvailableCouponResp().getDecription());
                } else if (testCouponBean.getCouponListResp() != null) {
                    helper.setText(R.id.coupon_tv_decription, testCouponBean.getCouponListResp().getDecription());
                }

                break;
            case 0:
                coupon_tv_detail =helper.itemView.findViewById(R.id.coupon_tv_detail);
                coupon_con_parent =helper.itemView.findViewById(R.id.coupon_con_parent);
                coupon_tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean status =  testCouponBean.isShowMore();
                        setStatus(helper.getLayoutPosition(),!status);
                    }
                });
                setInfo(helper,testCouponBean);
                break;
        }
    }

    /**
     * The caller passes the new flag; it is written into the item at that position, the item is
     * stored back with setData, and notifyDataSetChanged then rebinds every row.
     */
    private void setStatus(int position,boolean isShow){
        TestCouponBean data =  getItem(position);
        data.setShowMore(isShow);
        setData(position, data);
        notifyDataSetChanged();
    }

    /**
     * If the bean has neither response, nothing is set, so a recycled view keeps its previous
     * texts, background and button.
     */
    private void setInfo(BaseViewHolder helper,TestCouponBean testCouponBean){
        if (testCouponBean.getAvailableCouponResp() != null) {
            helper.setText(R.id.coupon_tv_maxdiscountprice, "最高抵扣" + testCouponBean.getAvailableCouponResp().getMaxMoney() + "元");
            helper.setText(R.id.coupon_tv_tip, testCouponBean.getAvailableCouponResp().getName());
            helper.setText(R.id.coupon_tv_date, testCouponBean.getAvailableCouponResp().getUseStartTime() + " " + testCouponBean.getAvailableCouponResp().getUseEndTime());
            // Uses the parent field that convert assigned for this row.
            coupon_con_parent.setBackgroundResource(R.drawable.bg_coupon_dai);
            final TextView coupon_tv_imm = helper.getView(R.id.coupon_tv_imm);
            coupon_tv_imm.setText("立即领取");
            coupon_tv_imm.setTextColor(mContext.getResources().getColor(R.color.white));
            coupon_tv_imm.setBackgroundResource(R.mipmap.btn_cou_lingqu);
            coupon_tv_imm.setVisibility(View.VISIBLE);
            coupon_tv_imm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The used and expired branches do not replace this listener, so on a recycled
                    // button this text check is what stops an old claim callback from firing.
                    if (coupon_tv_imm.getText().equals("立即领取")) {
                        if (onStatusItemClickListener != null) {
                            onStatusItemClickListener.onStatusClick(0, testCouponBean);
                        }
                    }

                }
            });
        } else if (testCouponBean.getCouponListResp() != null) {
            helper.setText(R.id.coupon_tv_maxdiscountprice, "最高抵扣" + testCouponBean.getCouponListResp().getMaxMoney() + "元");
            helper.setText(R.id.coupon_tv_tip, testCouponBean.getCouponListResp().getName());
            helper.setText(R.id.coupon_tv_date, testCouponBean.getCouponListResp().getUseStartTime() + " " + testCouponBean.getCouponListResp().getUseEndTime());


            // A list-entry status that matches none of the three constants leaves the button as
            // the recycled view had it.
            if (testCouponBean.getCouponListResp().getStatus() == CouponListReq.TYPE_UNUSED) {

                final TextView coupon_tv_imm = helper.getView(R.id.coupon_tv_imm);
                coupon_tv_imm.setText("立即使用");
                coupon_con_parent.setBackgroundResource(R.drawable.bg_coupon_daishi);
                coupon_tv_imm.setTextColor(mContext.getResources().getColor(R.color.color_2483FB));
                coupon_tv_imm.setBackgroundResource(R.mipmap.btn_cou_used);
                coupon_tv_imm.setVisibility(View.VISIBLE);
                coupon_tv_imm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same guard as the claim button: a recycled button relabelled as used or
                        // expired still has this listener, and the text check blocks it.
                        if (coupon_tv_imm.getText().equals("立即使用")) {
                            if (onStatusItemClickListener != null) {
                              onStatusItemClickListener.onStatusClick(1, testCouponBean);
                            }

                        }
                    }
                });


            } else if (testCouponBean.getCouponListResp().getStatus() == CouponListReq.TYPE_USED) {

                final TextView coupon_tv_imm = helper.getView(R.id.coupon_tv_imm);
                coupon_con_parent.setBackgroundResource(R.drawable.bg_coupon_yishi);
                coupon_tv_imm.setText("已使用");
                coupon_tv_imm.setTextColor(mContext.getResources().getColor(R.color.white));
                // Passing 0 removes the background drawable.
                coupon_tv_imm.setBackgroundResource(0);
                coupon_tv_imm.setVisibility(View.VISIBLE);

            } else if (
                    testCouponBean.getCouponListResp().getStatus() == CouponListReq.TYPE_EXPIRED) {
                final TextView coupon_tv_imm = helper.getView(R.id.coupon_tv_imm);
                coupon_con_parent.setBackgroundResource(R.drawable.bg_coupon_guo);
                coupon_tv_imm.setText("已过期");
                coupon_tv_imm.setTextColor(mContext.getResources().getColor(R.color.color_C8C8C8));
                coupon_tv_imm.setBackgroundResource(R.mipmap.btn_cou_exp);
                coupon_tv_imm.setVisibility(View.VISIBLE);
            }

        }
    }

    // 待使用--领取
    public interface OnStatusItemClickListener {
        /**
         * type is 0 for claiming an available coupon and 1 for using an unused one; the whole bean
         * is passed so the caller can read whichever response it holds.
         */
        void onStatusClick(int type,TestCouponBean testCouponBean);
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public BaseCouponAdapter setOnStatusItemClickListener(OnStatusItemClickListener onStatusItemClickListener) {
        this.onStatusItemClickListener = onStatusItemClickListener;
        return this;
    }
    private OnStatusItemClickListener onStatusItemClickListener;
}
