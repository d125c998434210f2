/*
 * Connects a MyChargingPileFragment to its inflated view: the constructor finds the RecyclerView
 * and SmartRefreshLayout by id and stores them in the fragment's fields, and unbind sets both
 * fields back to null. Unbind works only once per binding.
 */
package com.car.chargingpile.view.fragment.onboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyChargingPileFragment_ViewBinding implements Unbinder {
  private MyChargingPileFragment target;

  public MyChargingPileFragment_ViewBinding(MyChargingPileFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view has another type.
    target.rv_cpile = Utils.findRequiredViewAsType(source, R.id.rv_cpile, "field 'rv_cpile'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyChargingPileFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cpile = null;
    target.refreshLayout = null;
  }
}
