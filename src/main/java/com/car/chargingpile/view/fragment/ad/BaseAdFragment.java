/*
 * Shows a refreshable, pageable list of articles for one category id and opens an article's detail
 * screen when a row is tapped. The view asks the presenter for data with a flag and the id from
 * getAdId. The flag is true on first load and on refresh, and false on load more. The presenter
 * answers through getAdResult, which stores the list and replaces the adapter contents. Subclasses
 * can override getAdId to choose the id themselves instead of using setAdId.
 */
package com.car.chargingpile.view.fragment.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.presenter.IBaseAdFragmentPresenter;
import com.car.chargingpile.view.activity.NewsDetailActivity;
import com.car.chargingpile.view.adapter.HomeNewsAdapter;
import com.car.chargingpile.view.interf.IBaseAdFragmentView;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaseAdFragment extends BaseFragment<IBaseAdFragmentPresenter> implements IBaseAdFragmentView {
    /**
     * Category id sent with every list request. It stays 0 unless setAdId is called, and
     * subclasses that override getAdId ignore it.
     */
    private int adId;

    private HomeNewsAdapter homeNewsAdapter;

    /**
     * Last list handed to getAdResult. The click handler reads rows from it by position, so it has
     * to match what the adapter shows.
     */
    private List<ArticleResp> articleResps;

    @Override
    protected IBaseAdFragmentPresenter createPresenter() {
        return new IBaseAdFragmentPresenter();
    }

    @BindView(R.id.rv_news)
    BaseLoadMoreView mRvNews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ad_base_layout, container, false);
        ButterKnife.bind(this, root);
        // Runs after bind because initView uses mRvNews.
        initView(root);
        return root;
    }

    public void initView(View view) {
        // The first load uses true, the same flag that pull-to-refresh sends.
        mPresenter.getArticleList(true,getAdId());
        homeNewsAdapter = new HomeNewsAdapter(new ArrayList<>());
        mRvNews.getRv_coupon().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvNews.getRv_coupon().setAdapter(homeNewsAdapter);
        homeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // Passes the tapped article's id and title to the detail screen under the keys
                // "article_id" and "name".
                intent.putExtra("article_id",articleResps.get(position).getId() );
                intent.putExtra("name",articleResps.get(position).getTitle() );
                startActivity(intent);
            }
        });
        mRvNews.addRefresh(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getArticleList(true,getAdId());
            }
        });
        mRvNews.addLoadMore(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getArticleList(false,getAdId());
            }
        });

    }

    @Override
    public void getAdResult(List<ArticleResp> articleResps) {
        this.articleResps = articleResps;
        // An empty list switches the view to its nothing state, and any non-empty list switches it
        // back.
        if(articleResps.size()>0){
            mRvNews.setNothing(false);
        }
        else {
            mRvNews.setNothing(true);
        }
        // setNewData replaces rather than appends, so after a refresh or a load more the rows
        // shown are exactly the list passed in.
        homeNewsAdapter.setNewData(articleResps);
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public int getAdId() {
        return adId;
    }
}
