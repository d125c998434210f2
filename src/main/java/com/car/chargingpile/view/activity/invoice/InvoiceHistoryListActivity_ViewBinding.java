/*
 * Connects InvoiceHistoryListActivity's view fields to the layout's views by id and routes iv_back
 * clicks to the activity's onClick. unbind releases all of these. Every lookup is required, so a
 * missing id or a view of an unexpected type throws during binding rather than later.
 */
package com.car.chargingpile.view.activity.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceHistoryListActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryListActivity target;

  private View ivBackView;

  public InvoiceHistoryListActivity_ViewBinding(InvoiceHistoryListActivity target) {
    // Binding from the activity alone searches the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryListActivity_ViewBinding(final InvoiceHistoryListActivity target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener turns rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHistoryListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_nothing = null;
    target.TitleView = null;
    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
