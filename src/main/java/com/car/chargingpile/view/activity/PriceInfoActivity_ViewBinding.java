/*
 * Finds the title bar and price list by ID and assigns them to the activity's fields, then nulls
 * those fields again on unbind.
 */
package com.car.chargingpile.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class PriceInfoActivity_ViewBinding implements Unbinder {
    private PriceInfoActivity target;

    public PriceInfoActivity_ViewBinding(PriceInfoActivity target) {
        // When only an activity is given, the window's decor view is the root searched for the
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public PriceInfoActivity_ViewBinding(PriceInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target.pr_titleview = Utils.findRequiredViewAsType(source, R.id.pr_titleview, "field 'pr_titleview'", NormalTitleView.class);
        target.pr_recy = Utils.findRequiredViewAsType(source, R.id.pr_recy, "field 'pr_recy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PriceInfoActivity target = this.target;
        // The target is cleared first, so any later unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pr_titleview = null;
        target.pr_recy = null;
    }
}
