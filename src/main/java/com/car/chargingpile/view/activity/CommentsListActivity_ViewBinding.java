/*
 * Assigns the comment screen's views by id to the activity's fields and sends clicks on the back
 * and edit images to the activity's onClick through DebouncingOnClickListener. The edit image gets
 * only a click listener and no field. Both clickable views are held here so unbind can detach
 * their listeners. unbind nulls the activity's fields and throws IllegalStateException if it is
 * called twice.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;

public class CommentsListActivity_ViewBinding implements Unbinder {
  private CommentsListActivity target;

  /**
   * Held only so unbind can remove the click listener it was given.
   */
  private View ivBackView;

  private View ivEditCommentsView;

  public CommentsListActivity_ViewBinding(CommentsListActivity target) {
    // Searches the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CommentsListActivity_ViewBinding(final CommentsListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitle'", TextView.class);
    target.mRvGoodsEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_goods_evaluation, "field 'mRvGoodsEvaluation'", RecyclerView.class);
    target.mRvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comments_list, "field 'mRvCommentList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvGoodsComments = Utils.findRequiredViewAsType(source, R.id.tv_goods_comments, "field 'mTvGoodsComments'", TextView.class);
    // Found once and then cast, so the same view fills the field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores taps that arrive too quickly after one it has just
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The edit image has no field in the activity, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_edit_comments, "method 'onClick'");
    ivEditCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsListActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvGoodsEvaluation = null;
    target.mRvCommentList = null;
    target.mRefreshLayout = null;
    target.mTvGoodsComments = null;
    target.iv_back = null;

    // Detaches the anonymous listeners, which hold the activity, so the views no longer reference
    // it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditCommentsView.setOnClickListener(null);
    ivEditCommentsView = null;
  }
}
