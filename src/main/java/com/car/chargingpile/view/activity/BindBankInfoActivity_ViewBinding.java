/*
 * Binds the eleven views of BindBankInfoActivity into its fields: the title, four display labels,
 * four inputs and two panels. It also attaches click handlers for the back icon, the confirm
 * button and the edit text, and each handler calls the activity's onClick. The constructor looks
 * the views up from a root view, which defaults to the window's decor view. unbind clears every
 * field and detaches all three listeners, and it may be called only once.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class BindBankInfoActivity_ViewBinding implements Unbinder {
    private BindBankInfoActivity target;

    /**
     * These references are kept only so that unbind can remove the click listeners.
     */
    private View view7f0801de;
    private View view7f0800a4;
    private View view7f0803db;

    public BindBankInfoActivity_ViewBinding(BindBankInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindBankInfoActivity_ViewBinding(final BindBankInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when an id is missing
        // from the layout or has another view type. A layout change therefore breaks at bind time
        // rather than at first use.
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'mTvName'", TextView.class);
        target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num_show, "field 'mTvCardNum'", TextView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_show, "field 'mTvBankName'", TextView.class);
        target.mTvBankNameChild = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_child_show, "field 'mTvBankNameChild'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
        target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
        target.mEtBankNameChild = Utils.findRequiredViewAsType(source, R.id.et_bank_name_child, "field 'mEtBankNameChild'", EditText.class);
        target.mClEdit = Utils.findRequiredViewAsType(source, R.id.cl_edit, "field 'mClEdit'", ConstraintLayout.class);
        target.mClShow = Utils.findRequiredViewAsType(source, R.id.cl_show, "field 'mClShow'", ConstraintLayout.class);
        // The local variable is reused for each clickable view. Its value is stored in a field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0801de = view;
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
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view7f0803db = view;
        // The edit text gets the same debounced handler as the other two views, so its tap reaches
        // the same switch in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBankInfoActivity target = this.target;
        // Nulling target before anything else makes any later unbind call throw instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleText = null;
        target.mTvName = null;
        target.mTvCardNum = null;
        target.mTvBankName = null;
        target.mTvBankNameChild = null;
        target.mEtName = null;
        target.mEtCardNum = null;
        target.mEtBankName = null;
        target.mEtBankNameChild = null;
        target.mClEdit = null;
        target.mClShow = null;

        // Detaching each listener drops the anonymous class's reference to the activity, and then
        // the view reference itself is released.
        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
        view7f0803db.setOnClickListener(null);
        view7f0803db = null;
    }
}
