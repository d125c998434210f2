/*
 * View callback that asks the invoice list to update, passing a change flag.
 */
package com.car.chargingpile.view.interf;

import com.car.chargingpile.base.BaseView;

public interface IapplyInvoiceList extends BaseView {
    void updateInvoiceList(boolean isChange);
}
