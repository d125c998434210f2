/*
 * Connects BlueControlActivity's view fields to the views in its layout and wires its two charging
 * buttons to the activity's onClick, then undoes all of it in unbind. The constructor must run
 * after the layout is set, since each required lookup throws if its id is absent, and unbind may
 * be called only once.
 */
package com.car.chargingpile.view.activity.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class BlueControlActivity_ViewBinding implements Unbinder {
  private BlueControlActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View mStartView;
  private View mYuyueView;

  public BlueControlActivity_ViewBinding(BlueControlActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BlueControlActivity_ViewBinding(final BlueControlActivity target, View source) {
    this.target = target;

    View view;
    target.btNmae = Utils.findRequiredViewAsType(source, R.id.bluetooth_name, "field 'btNmae'", TextView.class);
    target.Timestatus = Utils.findRequiredViewAsType(source, R.id.Timestatus, "field 'Timestatus'", TextView.class);
    target.btStatus = Utils.findRequiredViewAsType(source, R.id.bluetooth_status, "field 'btStatus'", TextView.class);
    target.TextData = Utils.findRequiredViewAsType(source, R.id.bluetooth_data, "field 'TextData'", TextView.class);
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_charging_blue, "field 'mStart' and method 'onClick'");
    target.mStart = Utils.castView(view, R.id.btn_start_charging_blue, "field 'mStart'", Button.class);
    mStartView = view;
    // Both buttons route to the same onClick, which receives the tapped view and so can tell them
    // apart by its id; the debouncing listener drops taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_charging_blue_yuyue, "field 'mYuyue' and method 'onClick'");
    target.mYuyue = Utils.castView(view, R.id.btn_start_charging_blue_yuyue, "field 'mYuyue'", Button.class);
    mYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TimeDely = Utils.findRequiredViewAsType(source, R.id.TimeDely, "field 'TimeDely'", TextView.class);
    target.Timestatus2 = Utils.findRequiredViewAsType(source, R.id.Timestatus2, "field 'Timestatus2'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueControlActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNmae = null;
    target.Timestatus = null;
    target.btStatus = null;
    target.TextData = null;
    target.TitleView = null;
    target.mStart = null;
    target.mYuyue = null;
    target.TimeDely = null;
    target.Timestatus2 = null;

    mStartView.setOnClickListener(null);
    mStartView = null;
    mYuyueView.setOnClickListener(null);
    mYuyueView = null;
  }
}
