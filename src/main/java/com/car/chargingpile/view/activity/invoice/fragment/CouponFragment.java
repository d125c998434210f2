/*
 * Invoice list fragment whose requests and submissions use order type 2.
 */
package com.car.chargingpile.view.activity.invoice.fragment;

public class CouponFragment extends BaseInvoiceFragment {

    @Override
    public int getType() {
        return 2;
    }

}
