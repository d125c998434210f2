/*
 * Shows one invoice-eligible record per row: a checkbox that mirrors the bean's select flag, plus
 * the title, the creation time and the amount after a "¥" prefix.
 */
package com.car.chargingpile.view.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.ApplyInvoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyInvoiceListAdapter extends BaseQuickAdapter<ApplyInvoiceBean, BaseViewHolder> {
    public ApplyInvoiceListAdapter(List<ApplyInvoiceBean> data) {
        super(R.layout.adapter_apply_invoice_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyInvoiceBean item) {
        AppCompatCheckBox itemCheck = helper.getView(R.id.apply_invoice_select);
        // The check state is rewritten from the bean on every bind, so selection is stored in the
        // data, not in the recycled checkbox; code that toggles selection must update the bean and
        // refresh the row.
        itemCheck.setChecked(item.isSelect());
        helper.setText(R.id.apply_invoice_title, item.getTitle());
        helper.setText(R.id.apply_invoice_datatime, item.getCreateTime());
        helper.setText(R.id.apply_invoice_price, "¥"+item.getMoney());
    }
}
