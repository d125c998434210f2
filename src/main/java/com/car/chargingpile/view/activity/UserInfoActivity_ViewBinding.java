/*
 * Connects UserInfoActivity's annotated fields to views found by id and routes clicks from eight
 * views to its onClick. The constructor looks up each view, assigns it to the activity field,
 * keeps each clickable view in a field of its own and installs a DebouncingOnClickListener on it.
 * unbind reverses this by nulling the activity fields, removing the listeners and dropping its own
 * references. A second unbind throws IllegalStateException because target is already null.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View mineUserLogoView;

  private View btnSaveView;

  private View ivBackView;

  private View clNicknameView;

  private View clNameView;

  private View clSexView;

  private View clLovecarView;

  private View clBrithdayView;

  /**
   * Uses the window's decor view as the root in which the views are searched.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup throw, with the quoted
    // description naming the field.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The logo is both a bound field and a click source, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.mine_user_logo, "field 'mUserLogo' and method 'onClick'");
    target.mUserLogo = Utils.castView(view, R.id.mine_user_logo, "field 'mUserLogo'", ImageView.class);
    mineUserLogoView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding one click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info_brithday = Utils.findRequiredViewAsType(source, R.id.tv_info_brithday, "field 'tv_info_brithday'", TextView.class);
    target.tv_info_sex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tv_info_sex'", TextView.class);
    target.tv_info_cartype = Utils.findRequiredViewAsType(source, R.id.tv_info_cartype, "field 'tv_info_cartype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.infotitleview, "field 'TitleView'", NormalTitleView.class);
    // The back button and the cl_ rows are click-only, with no activity field to assign.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_nickname, "method 'onClick'");
    clNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_name, "method 'onClick'");
    clNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sex, "method 'onClick'");
    clSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_lovecar, "method 'onClick'");
    clLovecarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_brithday, "method 'onClick'");
    clBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickname = null;
    target.mUserLogo = null;
    target.tv_name = null;
    target.tv_info_brithday = null;
    target.tv_info_sex = null;
    target.tv_info_cartype = null;
    target.btn_save = null;
    target.TitleView = null;

    // Each listener is cleared before the reference is dropped, so the view no longer calls into
    // the activity.
    mineUserLogoView.setOnClickListener(null);
    mineUserLogoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clNicknameView.setOnClickListener(null);
    clNicknameView = null;
    clNameView.setOnClickListener(null);
    clNameView = null;
    clSexView.setOnClickListener(null);
    clSexView = null;
    clLovecarView.setOnClickListener(null);
    clLovecarView = null;
    clBrithdayView.setOnClickListener(null);
    clBrithdayView = null;
  }
}
