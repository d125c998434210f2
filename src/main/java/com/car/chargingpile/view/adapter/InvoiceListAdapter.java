/*
 * Binds invoice history entries into one row layout: invoice number, application time, status,
 * buyer type, header, email and amount. Each label is built by putting a fixed caption in front of
 * a bean value.
 */
package com.car.chargingpile.view.adapter;

import android.text.TextUtils;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.InvoiceHistoryBean;
import com.car.chargingpile.view.app.MyApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceHistoryBean, BaseViewHolder> {


    public InvoiceListAdapter(List<InvoiceHistoryBean> mList) {
        super(R.layout.adapter_invoice_item_layout, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHistoryBean item) {
        String invoiceNo = item.getInvoiceNo();
        // A null or empty invoice number shows "暂无" in its place.
        helper.setText(R.id.invoice_list_title, "发  票  号：" + (TextUtils.isEmpty(invoiceNo) ? "暂无" : invoiceNo));
        helper.setText(R.id.invoice_list_datatime, "申请时间：" + item.getCreateTime());
        // Status codes are strings: "0" is in progress, "1" issued and "2" voided, and each has
        // its own colour. Any other code sets neither text nor colour, so a recycled row keeps
        // what it last showed.
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.invoice_list_status, "开票中");
                helper.setTextColor(R.id.invoice_list_status, MyApp.getInstance().getColor(R.color.color_D9B112));
                break;
            case "1":
                helper.setTextColor(R.id.invoice_list_status, MyApp.getInstance().getColor(R.color.color_45C65E));
                helper.setText(R.id.invoice_list_status, "已开票");
                break;

            case "2":
                helper.setTextColor(R.id.invoice_list_status, MyApp.getInstance().getColor(R.color.scan_laser));
                helper.setText(R.id.invoice_list_status, "已作废");
                break;
        }

        // Tax type "1" means a company and shows the company name as the header. Every other
        // value, null included, counts as personal and shows the title.
        if ("1".equals(item.getTaxType())) {
            helper.setText(R.id.invoice_list_type, "单位");
            helper.setText(R.id.invoice_list_taitou, "发票抬头：" + item.getCompanyName());
        } else {
            helper.setText(R.id.invoice_list_type, "个人");
            helper.setText(R.id.invoice_list_taitou, "发票抬头：" + item.getTitle());
        }
        helper.setText(R.id.invoice_list_email, "接收邮箱：" + item.getEmail());
        helper.setText(R.id.invoice_list_price, "发票金额：¥" + item.getAmount());


    }

}
