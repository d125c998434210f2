/*
 * Fills HandInputTerminalNoActivity's title and terminal-number fields from its layout and sends
 * clicks on the back and OK views to its onClick. Both views are kept here so that unbind, which
 * may run only once, can detach their listeners after nulling the activity's fields.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.google.android.material.textfield.TextInputEditText;

public class HandInputTerminalNoActivity_ViewBinding implements Unbinder {
  private HandInputTerminalNoActivity target;

  /**
   * iv_back and btn_ok have no activity field, so these references are what unbind uses to remove
   * their listeners.
   */
  private View backClick;

  private View okClick;

  public HandInputTerminalNoActivity_ViewBinding(HandInputTerminalNoActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HandInputTerminalNoActivity_ViewBinding(final HandInputTerminalNoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.et_terminal_no = Utils.findRequiredViewAsType(source, R.id.et_terminal_no, "field 'et_terminal_no'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClick = view;
    // The debounced listener ignores rapid repeat taps, so a double tap on OK sends one presenter
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandInputTerminalNoActivity target = this.target;
    // target is cleared first, so calling unbind again throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleText = null;
    target.et_terminal_no = null;

    // Removing the listeners drops their captured reference to the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    okClick.setOnClickListener(null);
    okClick = null;
  }
}
