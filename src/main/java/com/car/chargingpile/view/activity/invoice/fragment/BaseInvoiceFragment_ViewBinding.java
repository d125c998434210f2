/*
 * Binds the eight view fields of BaseInvoiceFragment from a given root view and clears them on
 * unbind. Every lookup is required, so a missing id or a view of another type throws while
 * binding. No click handlers are bound here; the fragment attaches its own listeners in
 * addListener and initData.
 */
package com.car.chargingpile.view.activity.invoice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseInvoiceFragment_ViewBinding implements Unbinder {
  private BaseInvoiceFragment target;

  /**
   * source is the root view passed to ButterKnife.bind(this, inflate) in the fragment's
   * onCreateView.
   */
  public BaseInvoiceFragment_ViewBinding(BaseInvoiceFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
    target.ll_invoice_bottom = Utils.findRequiredViewAsType(source, R.id.ll_invoice_bottom, "field 'll_invoice_bottom'", ConstraintLayout.class);
    target.toAllcheckbox = Utils.findRequiredViewAsType(source, R.id.toAllcheckbox, "field 'toAllcheckbox'", AppCompatCheckBox.class);
    target.tv_all_values = Utils.findRequiredViewAsType(source, R.id.tv_all_values, "field 'tv_all_values'", TextView.class);
    target.tv_Submit = Utils.findRequiredViewAsType(source, R.id.tv_Submit, "field 'tv_Submit'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseInvoiceFragment target = this.target;
    // Unbinding twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After this, the fragment's view fields are null. updateInvoiceList checks refreshLayout for
    // that reason, while the other fields have no such check.
    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_nothing = null;
    target.TitleView = null;
    target.ll_invoice_bottom = null;
    target.toAllcheckbox = null;
    target.tv_all_values = null;
    target.tv_Submit = null;
  }
}
