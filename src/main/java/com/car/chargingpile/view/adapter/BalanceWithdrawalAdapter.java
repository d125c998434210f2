/*
 * Lists top-up payments that may be refunded; each row shows the title, the payment time, the
 * top-up amount and the withdrawable amount. The refund button is visible only when status is 1,
 * and its click passes the record's id to the listener set through setOnRefundClickListener, which
 * is read at click time.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.UserBalanceResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BalanceWithdrawalAdapter extends BaseQuickAdapter<UserBalanceResp.UserBalanceListBean, BaseViewHolder> {

    public BalanceWithdrawalAdapter(List<UserBalanceResp.UserBalanceListBean> data) {
        super(R.layout.adapter_banlace_withdrawal_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBalanceResp.UserBalanceListBean item) {
        helper.setText(R.id.tv_text, item.getTitle());
        // An empty or null pay time is written out as an empty string so a recycled row does not
        // keep the previous record's time.
        if (!TextUtils.isEmpty(item.getPayTime())) {
            helper.setText(R.id.tv_time, item.getPayTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_amount, "充值金额 " + item.getMoney());
        helper.setText(R.id.tv_can_refund, "提现金额 " + item.getCan_money());
        if (item.getStatus() == 1) {
            helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the button's space, so the row layout stays the same
            // whatever the status.
            helper.getView(R.id.tv_refund).setVisibility(View.INVISIBLE);
        }
        // The listener is set on every bind, but invisible views get no clicks, so only status-1
        // rows can trigger it.
        helper.getView(R.id.tv_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRefundClickListener != null) {
                    onRefundClickListener.onClick(item.getId());
                }
            }
        });
    }


    private OnRefundClickListener onRefundClickListener;

    public void setOnRefundClickListener(OnRefundClickListener onRefundClickListener) {
        this.onRefundClickListener = onRefundClickListener;
    }

    public interface OnRefundClickListener {
        /**
         * Receives the value of getId from the bound record, which this callback calls payId.
         */
        void onClick(int payId);
    }

}
