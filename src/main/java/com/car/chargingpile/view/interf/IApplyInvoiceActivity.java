/*
 * View contract for invoice input with a failure callback carrying a code and message, earlier
 * saved user details, and a success callback.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;
import com.car.chargingpile.bean.InvoiceUserMsgBean;

public interface IApplyInvoiceActivity extends BaseView {


    void onFailed(int code, String erroinfo);

    void showHistoryMsg(InvoiceUserMsgBean invoiceUserMsgBean);

    void onSuccess();
}
