/*
 * Renders one withdrawal record per row: a channel label taken from its type code, the amount with
 * a yen sign in a fixed colour, the creation time, and a status label taken from its status code.
 */
package com.car.chargingpile.view.adapter;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.WithdrawalListInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawalListAdapter extends BaseQuickAdapter<WithdrawalListInfoBean, BaseViewHolder> {

    public WithdrawalListAdapter(List<WithdrawalListInfoBean> data) {
        super(R.layout.adapter_withdrawal_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalListInfoBean item) {
        int type = item.getType();//0提现到微信 1提现到支付宝 2提现到银行卡
        switch (type){
            case 0:
                helper.setText(R.id.tv_text,"提现到微信");
                break;
            case 1:
                helper.setText(R.id.tv_text,"提现到支付宝");
                break;
            case 2:
                helper.setText(R.id.tv_text,"提现到银行");
                break;
            default:
                // Unknown type codes blank the label, so a recycled row never keeps the previous
                // record's channel text.
                helper.setText(R.id.tv_text,"");
                break;
        }
        helper.setText(R.id.tv_amount,"￥" + item.getBalance());
        // Set on every bind, so recycled rows show the same amount colour.
        helper.setTextColor(R.id.tv_amount,mContext.getResources().getColor(R.color.color_2567FF));
        helper.setText(R.id.tv_time,item.getCreateTime());
        int status = item.getStatus();//0待审核,1待打款,2已打款,5拒绝
        // Starts empty, so codes outside 0, 1, 2 and 5 (for example 3 or 4) show a blank status
        // rather than a stale one.
        String statusStr = "";
        switch (status){
            case 0:
                statusStr = "待审核";
                break;
            case 1:
                statusStr = "待打款";
                break;
            case 2:
                statusStr = "已打款";
                break;
            case 5:
                statusStr = "已拒绝";
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_status,statusStr);

    }
}
