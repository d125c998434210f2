/*
 * Binds OrderBookActivity's title view, two time fields and booking button to their layout ids and
 * routes clicks on the three clickable views to its onClick. It keeps references to those views so
 * unbind can detach their listeners and clear the activity's fields. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class OrderBookActivity_ViewBinding implements Unbinder {
  private OrderBookActivity target;

  private View tvSelectStarttimeView;
  private View tvSelectEndtimeView;
  private View btnOrderBookView;

  public OrderBookActivity_ViewBinding(OrderBookActivity target) {
    // This form searches the window's decor view, so the activity's content must already be set,
    // as ButterKnife.bind is called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderBookActivity_ViewBinding(final OrderBookActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method in the error raised when a required id is
    // missing or has the wrong view type.
    target.carbrand_titleview = Utils.findRequiredViewAsType(source, R.id.conpon_titleview, "field 'carbrand_titleview'", NormalTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_starttime, "field 'tv_select_starttime' and method 'onClick'");
    target.tv_select_starttime = Utils.castView(view, R.id.tv_select_starttime, "field 'tv_select_starttime'", TextView.class);
    tvSelectStarttimeView = view;
    // A debouncing listener suppresses clicks that arrive in quick succession, so a fast double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_endtime, "field 'tv_select_endtime' and method 'onClick'");
    target.tv_select_endtime = Utils.castView(view, R.id.tv_select_endtime, "field 'tv_select_endtime'", TextView.class);
    tvSelectEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_orderBook, "field 'btn_orderBook' and method 'onClick'");
    target.btn_orderBook = Utils.castView(view, R.id.btn_orderBook, "field 'btn_orderBook'", Button.class);
    btnOrderBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderBookActivity target = this.target;
    // Setting target to null right after this check makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carbrand_titleview = null;
    target.tv_select_starttime = null;
    target.tv_select_endtime = null;
    target.btn_orderBook = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, each of which
    // references the activity.
    tvSelectStarttimeView.setOnClickListener(null);
    tvSelectStarttimeView = null;
    tvSelectEndtimeView.setOnClickListener(null);
    tvSelectEndtimeView = null;
    btnOrderBookView.setOnClickListener(null);
    btnOrderBookView = null;
  }
}
