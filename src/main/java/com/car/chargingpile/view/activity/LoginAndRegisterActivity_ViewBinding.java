/*
 * Wires the login/register screen's views into LoginAndRegisterActivity and releases them again.
 * The constructor finds the two tab labels, the top layout and the background image under a root
 * view and stores them in the activity's fields. Taps on both labels go to the activity's single
 * onClick. It keeps its own references to the two tappable views so that unbind can detach their
 * listeners after clearing the activity fields. unbind may be called only once per binding.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.MyTextView;

public class LoginAndRegisterActivity_ViewBinding implements Unbinder {
  private LoginAndRegisterActivity target;

  private View loginFragmentView;

  private View registerFragmentView;

  @UiThread
  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target) {
    // With only the activity given, lookups search the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAndRegisterActivity_ViewBinding(final LoginAndRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if no view has the id.
    // castView does the same if the view is not a MyTextView, so a layout change fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_login_fragment, "field 'mLoginFragment' and method 'onClick'");
    target.mLoginFragment = Utils.castView(view, R.id.tv_login_fragment, "field 'mLoginFragment'", MyTextView.class);
    loginFragmentView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_fragment, "field 'mRegisterFragment' and method 'onClick'");
    target.mRegisterFragment = Utils.castView(view, R.id.tv_register_fragment, "field 'mRegisterFragment'", MyTextView.class);
    registerFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", ConstraintLayout.class);
    target.mLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'mLoginBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAndRegisterActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginFragment = null;
    target.mRegisterFragment = null;
    target.mLayoutTop = null;
    target.mLoginBg = null;

    // The listeners are removed so the label views no longer call into the released activity.
    loginFragmentView.setOnClickListener(null);
    loginFragmentView = null;
    registerFragmentView.setOnClickListener(null);
    registerFragmentView = null;
  }
}
