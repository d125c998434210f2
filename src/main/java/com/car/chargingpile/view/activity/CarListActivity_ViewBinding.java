/*
 * Connects CarListActivity's annotated fields to views in its layout and sends clicks on iv_back
 * to its onClick, and unbind reverses both. The one-argument constructor searches the activity's
 * decor view. A missing view id makes a required lookup throw instead of leaving a null field.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the iv_back view.
   */
  private View view7f090177;

  @UiThread
  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090177 = view;
    // The debouncing listener drops a repeated click that arrives before the main thread's next
    // pass, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_nothing = null;
    target.TitleView = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds through target.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
  }
}
