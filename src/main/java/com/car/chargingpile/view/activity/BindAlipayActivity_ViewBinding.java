/*
 * Wires a BindAlipayActivity's title and two input views into its fields and sends taps on the
 * back icon and the confirm button to its onClick. The two-argument constructor does the lookups.
 * The one-argument form uses the activity window's decor view as the root. unbind clears target
 * and throws on a second call, so it can run only once per binding.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;

    /**
     * Each clickable view is kept in a field so that unbind can detach its listener later.
     */
    private View view7f0801de;
    private View view7f0800a4;

    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0801de = view;
        // The debouncing listener ignores taps that come too soon after one it has already
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view7f0800a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindAlipayActivity target = this.target;
        // Checking target first makes a repeated unbind fail here instead of dereferencing fields
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleText = null;
        target.mEtName = null;
        target.mEtCardNum = null;

        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
    }
}
