/*
 * Binds each order bean into one row of an order list, filling station name, energy used, device
 * number, cancel reason, total price and creation time, and colouring the status label from the
 * numeric status. The row's action button depends only on status: status 5 shows a comment button
 * that opens EditCommentActivity with the order id and station id, status 7 shows a cancel button
 * that passes the order number to the listener set through setOnCancelAppointmentListener, and any
 * other status hides it. The listener field is read when the click happens, so it can be
 * registered after rows are bound.
 */
package com.car.chargingpile.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.view.activity.EditCommentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AllOrderAdapter extends BaseQuickAdapter<OrderDetailRespBean, BaseViewHolder> {

    /**
     * The layout comes from the caller, so it must contain every view id that convert looks up.
     */
    public AllOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailRespBean item) {
        helper.setText(R.id.tv_address, item.getStationName());
        // Unit suffixes are added by plain string concatenation, so the value appears in its
        // default string form with no number formatting.
        helper.setText(R.id.tv_electricity,item.getUseElectricDegree()+"度");
        helper.setText(R.id.tv_number, item.getDeviceNo());
        helper.setText(R.id.tv_result,item.getCancelReason());
        helper.setText(R.id.tv_money, item.getTotalPrice() + "元");
        helper.setText(R.id.tv_time,  item.getCreateTime());
        TextView tvGoComment = helper.getView(R.id.tv_go_comment);

        // Every branch sets visibility because view holders are recycled; without the GONE branch,
        // a reused row would keep the button from another order.
        if (item.getStatus()==5 ){
            tvGoComment.setVisibility(View.VISIBLE);
            tvGoComment.setText("去评价");
        }else if(item.getStatus()==7){
            tvGoComment.setVisibility(View.VISIBLE);
            tvGoComment.setText("取消");
        }else{
            tvGoComment.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on every bind, so the captured item is always the
        // order currently shown in this row.
        tvGoComment.setOnClickListener(v -> {
            if (item.getStatus()==5 ) {
                // 去评价
                Intent intent = new Intent(mContext, EditCommentActivity.class);
                intent.putExtra("order_id",item.getOrder_id());
                intent.putExtra("stationId",item.getStationId());
                mContext.startActivity(intent);
            }else if (item.getStatus()==7 ){
                // Cancelling is not handled here; if no listener is registered, the click does
                // nothing.
                if (listener !=null) listener.onCancel(item.getOrderNo());
            }
        });

        helper.setText(R.id.tv_status, item.getStatus_str());
         // Status 5 gets dark text, statuses 2, 6, 10 and 11 grey, and 1, 3, 4 and 7 red; any
         // other value sets no colour, so the TextView keeps the colour it had before.
         if (1 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_FF5656));
        } else if (2 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_A4A4A4));
        } else if (3 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_FF5656));
        } else if (4 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_FF5656));
        } else if (5 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_333333));
        } else if (6 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_A4A4A4));
        } else if (7 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_FF5656));
        } else if (10 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_A4A4A4));
        } else if (11 == item.getStatus( )) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_A4A4A4));
        }

    }

    private OnCancelAppointmentListener listener;

    /**
     * Callback for the status-7 cancel button; it receives the order number, not the order id that
     * the comment screen uses.
     */
    public interface OnCancelAppointmentListener {
        void onCancel(String orderNo);
    }

    public void setOnCancelAppointmentListener(OnCancelAppointmentListener listener) {
        this.listener = listener;
    }
}
