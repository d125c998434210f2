/*
 * Invoice list fragment whose requests and submissions use order type 1.
 */
package com.car.chargingpile.view.activity.invoice.fragment;

public class OrderFragment extends BaseInvoiceFragment  {

    @Override
    public int getType() {
        return 1;
    }

}
