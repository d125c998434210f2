/*
 * Compound list widget that inflates a layout holding a vertical RecyclerView, a
 * SmartRefreshLayout and an empty-state text, then binds them with ButterKnife. Callers chain
 * addRefresh, addLoadMore and enableLoadMore to wire the refresh layout, and fill the list through
 * getRv_coupon. After each load they call setNothing, which ends any running refresh or load-more
 * indicator and shows either the list or the empty text.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BaseLoadMoreView extends ConstraintLayout {

  @BindView(R.id.rv_coupon) RecyclerView rv_coupon;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_nothing) TextView tv_nothing;

  public BaseLoadMoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    // Passing this as the root attaches the inflated layout as children of this view, so the bind
    // that follows can find the three views; until then the fields are null.
    View inflate_view = View.inflate(context, R.layout.view_base_loadmore_layout, this);
    ButterKnife.bind(this,inflate_view);
    rv_coupon.setLayoutManager(new LinearLayoutManager(context));
  }

  /**
   * 添加上加载更多
   * @param listener
   * @return this
   */
  public BaseLoadMoreView addLoadMore(OnLoadMoreListener listener){
    refreshLayout.setOnLoadMoreListener(listener);
    return this;
  }

  /**
   * 设置能否加载更多
   * @param enableLoadMore
   * @return this
   */
  public BaseLoadMoreView enableLoadMore(boolean enableLoadMore){
    refreshLayout.setEnableLoadMore(enableLoadMore);
    return this;
  }

  /**
   * 添加刷新
   * @param listener
   * @return this
   */
  public BaseLoadMoreView addRefresh(OnRefreshListener listener){
    refreshLayout.setOnRefreshListener(listener);
    return this;
  }

  /**
   * Ending both indicators means callers need not track whether the request came from a refresh or
   * from a load-more.
   */
  public void disMissAll(){
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
  }

  public RecyclerView getRv_coupon() {
    return rv_coupon;
  }

  public void setNothing(boolean isNothing){
    disMissAll();
    if(isNothing){
      rv_coupon.setVisibility(GONE);
      tv_nothing.setVisibility(VISIBLE);
    }else {
      rv_coupon.setVisibility(VISIBLE);
      tv_nothing.setVisibility(GONE);
    }
  }
}
