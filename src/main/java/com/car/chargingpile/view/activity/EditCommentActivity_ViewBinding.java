/*
 * Sets four view fields of EditCommentActivity and routes clicks on the notice link, back button
 * and commit button to its single onClick, which switches on the view id. Each clickable view is
 * kept in its own field so unbind can detach its listener after the target's fields are nulled.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class EditCommentActivity_ViewBinding implements Unbinder {
  private EditCommentActivity target;

  private View commentNeedKnowView;

  private View backView;

  private View commitCommentView;

  @UiThread
  public EditCommentActivity_ViewBinding(EditCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitle'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.room_rating_bar, "field 'mRatingBar'", RatingBar.class);
    View view;
    // These three views have no field in the activity and only their clicks are bound, so
    // findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.tv_comment_need_know, "method 'onClick'");
    commentNeedKnowView = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_comment, "method 'onClick'");
    commitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCommentActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvImage = null;
    target.mEtContent = null;
    target.mRatingBar = null;

    // Removing each listener drops the activity reference held by its anonymous class.
    commentNeedKnowView.setOnClickListener(null);
    commentNeedKnowView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitCommentView.setOnClickListener(null);
    commitCommentView = null;
  }
}
