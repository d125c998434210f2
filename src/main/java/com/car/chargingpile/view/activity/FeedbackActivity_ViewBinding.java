/*
 * Connects FeedbackActivity's annotated fields and its submit button to views found in the layout,
 * and clears them again on unbind. The constructor looks up each view by id and fails when one is
 * missing or has the wrong type. Button clicks reach target.onClick through a debouncing listener.
 * unbind can run only once, because a second call finds target already null and throws.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnCommitCommentView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_min_can = Utils.findRequiredViewAsType(source, R.id.tv_min_can, "field 'tv_min_can'", TextView.class);
    target.Titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'Titleview'", NormalTitleView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_comment, "method 'onClick'");
    btnCommitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImage = null;
    target.et_content = null;
    target.et_phone = null;
    target.tv_min_can = null;
    target.Titleview = null;

    // Removes the click listener so the button no longer calls into the released activity.
    btnCommitCommentView.setOnClickListener(null);
    btnCommitCommentView = null;
  }
}
