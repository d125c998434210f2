/*
 * Connects MineFragment's annotated fields to views found in the layout passed as source, and
 * routes taps on nine views to MineFragment.onClick. The constructor must run after the layout is
 * inflated; a missing id or a view of the wrong type makes the lookup throw rather than leave a
 * field null. unbind undoes every step exactly once: it clears the fragment's fields and each
 * stored click listener, so the views and the fragment stop referencing each other.
 */
package com.car.chargingpile.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private MineFragment target;

    /**
     * Views that received a click listener, kept only so unbind can remove it; views bound to a
     * field alone are not stored.
     */
    private View view7f08023d;
    private View view7f08023f;
    private View view7f08009e;
    private View view7f080226;
    private View view7f0800a2;
    private View view7f0800a1;
    private View view7f08009f;
    private View view7f0800a0;
    private View view7f080229;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one step, for views that only
        // fill a field.
        target.mine_car_recy = Utils.findRequiredViewAsType(source, R.id.mine_car_recy, "field 'mine_car_recy'", RecyclerView.class);
        target.mine_icon_recy = Utils.findRequiredViewAsType(source, R.id.mine_icon_recy, "field 'mine_icon_recy'", RecyclerView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // stored, then given a listener; the description names both uses, so a failed lookup
        // reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.mine_user_logo, "field 'mUserLogo' and method 'onClick'");
        target.mUserLogo = Utils.castView(view, R.id.mine_user_logo, "field 'mUserLogo'", ImageView.class);
        view7f08023d = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_user_nickename, "field 'mUserName' and method 'onClick'");
        target.mUserName = Utils.castView(view, R.id.mine_user_nickename, "field 'mUserName'", TextView.class);
        view7f08023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.mine_tv_balance, "field 'mBalance'", TextView.class);
        target.mCouponNum = Utils.findRequiredViewAsType(source, R.id.mine_tv_coupon_num, "field 'mCouponNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_mine_Recharge, "field 'btn_mine_Recharge' and method 'onClick'");
        target.btn_mine_Recharge = Utils.castView(view, R.id.btn_mine_Recharge, "field 'btn_mine_Recharge'", TextView.class);
        view7f08009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only views have no fragment field; only the stored reference and the listener are
        // set.
        view = Utils.findRequiredView(source, R.id.mine_car_add, "method 'onClick'");
        view7f080226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine_setting, "method 'onClick'");
        view7f0800a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine_check_words, "method 'onClick'");
        view7f0800a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine_authentication, "method 'onClick'");
        view7f08009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine_check_coupon, "method 'onClick'");
        view7f0800a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_cl_yue, "method 'onClick'");
        view7f080229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds the old view hierarchy, and these fields stay
        // null until the next bind.
        target.mine_car_recy = null;
        target.mine_icon_recy = null;
        target.mUserLogo = null;
        target.mUserName = null;
        target.mBalance = null;
        target.mCouponNum = null;
        target.btn_mine_Recharge = null;

        // Each stored view drops its listener, which references the fragment, before its own
        // reference is cleared.
        view7f08023d.setOnClickListener(null);
        view7f08023d = null;
        view7f08023f.setOnClickListener(null);
        view7f08023f = null;
        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
        view7f080226.setOnClickListener(null);
        view7f080226 = null;
        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;
        view7f0800a1.setOnClickListener(null);
        view7f0800a1 = null;
        view7f08009f.setOnClickListener(null);
        view7f08009f = null;
        view7f0800a0.setOnClickListener(null);
        view7f0800a0 = null;
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
    }
}
