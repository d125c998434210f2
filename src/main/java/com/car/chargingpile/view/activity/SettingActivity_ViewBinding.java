/*
 * Wires SettingActivity's views for ButterKnife. The constructor looks up three fields and ten
 * clickable views in the source view, failing on any missing id. Each clickable view gets a
 * debouncing listener that forwards to target.onClick. unbind undoes this once: it nulls the
 * fields, detaches the listeners and drops the stored views, and a second call throws.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

/**
 * Binds the title bar, the two TextViews and ten click targets of SettingActivity. Every click goes
 * to target.onClick, which dispatches on the view id.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private SettingActivity target;
  /**
   * Each stored view is kept only so unbind can remove the listener set on it.
   */
  private View viewIvBack;
  private View viewClUserInfo;
  private View viewClSecurity;
  private View viewClClear;
  private View viewClAbout;
  private View viewClPrivacy;
  private View viewClFeedback;
  private View viewClVersion;
  private View viewBtnLogout;
  private View viewClZhuxiao;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the window's decor view, so ids anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.TitleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'TitleView'", NormalTitleView.class);
    target.tv_data_size = Utils.findRequiredViewAsType(source, R.id.tv_data_size, "field 'tv_data_size'", TextView.class);
    target.tv_versionStr = Utils.findRequiredViewAsType(source, R.id.tv_versionStr, "field 'tv_versionStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener ignores clicks that follow too closely on one it has just handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along, so SettingActivity tells the ten targets apart by its
        // id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_user_info, "method 'onClick'");
    viewClUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_security, "method 'onClick'");
    viewClSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear, "method 'onClick'");
    viewClClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "method 'onClick'");
    viewClAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_privacy, "method 'onClick'");
    viewClPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onClick'");
    viewClFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_version, "method 'onClick'");
    viewClVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_zhuxiao, "method 'onClick'");
    viewClZhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and fails here rather than calling methods on the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity keeps no references to views after unbinding.
    target.TitleView = null;
    target.tv_data_size = null;
    target.tv_versionStr = null;

    // The listeners are removed as well, because they capture target and would otherwise keep
    // calling onClick.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClUserInfo.setOnClickListener(null);
    viewClUserInfo = null;
    viewClSecurity.setOnClickListener(null);
    viewClSecurity = null;
    viewClClear.setOnClickListener(null);
    viewClClear = null;
    viewClAbout.setOnClickListener(null);
    viewClAbout = null;
    viewClPrivacy.setOnClickListener(null);
    viewClPrivacy = null;
    viewClFeedback.setOnClickListener(null);
    viewClFeedback = null;
    viewClVersion.setOnClickListener(null);
    viewClVersion = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewClZhuxiao.setOnClickListener(null);
    viewClZhuxiao = null;
  }
}
