/*
 * ButterKnife binding for NewsDetailActivity. It finds the title TextView and the WebView by id
 * and routes debounced clicks on the back arrow to target.onClick. The back view has no field on
 * the activity, so it is held here only so that unbind can remove its listener. The lookups are
 * required and throw if an id is missing. The one-argument constructor searches the decor view, so
 * it needs setContentView to have run first.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View backView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mWvShow = Utils.findRequiredViewAsType(source, R.id.wv_show, "field 'mWvShow'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call hit the exception above.
    this.target = null;

    target.mTvTitleText = null;
    target.mWvShow = null;

    // Detaching the listener keeps a back view that survives the unbind from calling onClick on
    // the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
