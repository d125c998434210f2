/*
 * Binds and unbinds the fragment's single view field: the constructor finds R.id.rv_order in the
 * inflated view as a BaseLoadMoreView and stores it in mRvOrder, and unbind sets that field to
 * null again.
 */
package com.car.chargingpile.view.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

public class UnpaidFragment_ViewBinding implements Unbinder {
    private UnpaidFragment target;

    public UnpaidFragment_ViewBinding(UnpaidFragment target, View source) {
        this.target = target;

        // Fails instead of returning null if the layout lacks this id or the view is not a
        // BaseLoadMoreView.
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", BaseLoadMoreView.class);
    }

    @Override
    public void unbind() {
        UnpaidFragment target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOrder = null;
    }
}
