/*
 * Binds HisSeachActivity's flow layout, history button, search field and cancel text from its
 * layout and sends clicks on the history button and cancel text to its onClick. Those two views
 * are also kept in fields here so unbind can remove their listeners after nulling the activity's
 * fields. The search field gets no listener here; the activity sets its editor action itself.
 * unbind throws if called a second time.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.zhy.view.flowlayout.FlowLayout;

public class HisSeachActivity_ViewBinding implements Unbinder {
  private HisSeachActivity target;

  /**
   * Kept so unbind can detach the click listeners even after the activity's fields are nulled.
   */
  private View imgHistoryClick;

  private View tvCancelClick;

  public HisSeachActivity_ViewBinding(HisSeachActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HisSeachActivity_ViewBinding(final HisSeachActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
    // One lookup gives both the field and the click target; castView then checks that it is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.img_history, "field 'img_history' and method 'onClick'");
    target.img_history = Utils.castView(view, R.id.img_history, "field 'img_history'", ImageButton.class);
    imgHistoryClick = view;
    // The debounced listener collapses a quick double tap into one call, so history is cleared
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.power_edit_location = Utils.findRequiredViewAsType(source, R.id.power_edit_location, "field 'power_edit_location'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HisSeachActivity target = this.target;
    // target is cleared first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.img_history = null;
    target.power_edit_location = null;
    target.tv_cancel = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    imgHistoryClick.setOnClickListener(null);
    imgHistoryClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
  }
}
