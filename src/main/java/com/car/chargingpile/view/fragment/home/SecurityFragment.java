/*
 * Shows a paged, pull-to-refresh list of safety-guide articles that opens the detail screen on
 * tap. initData sets up the adapter and empty view, then requests page 1 for the categories held
 * by ArticleCateManager through SecurityFragmentPresenter. Load-more raises pageIndex and appends
 * rows; refresh resets it to 1 and replaces them. Results come back through getArticleListResult,
 * which updates the adapter and toggles further loading.
 */
package com.car.chargingpile.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.manager.ArticleCateManager;
import com.car.chargingpile.presenter.SecurityFragmentPresenter;
import com.car.chargingpile.view.activity.NewsDetailActivity;
import com.car.chargingpile.view.adapter.HomeNewsAdapter;
import com.car.chargingpile.view.interf.ISecurityFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全指南列表
 */
public class SecurityFragment extends BaseFragment<SecurityFragmentPresenter> implements ISecurityFragment {

    private HomeNewsAdapter homeNewsAdapter;
    @BindView(R.id.rv_news)
    BaseLoadMoreView mRvNews;
    /**
     * Page last requested; begins at 1, raised on load-more and set back to 1 on refresh.
     */
    private int pageIndex = 1;

    @Override
    protected SecurityFragmentPresenter createPresenter() {
        return new SecurityFragmentPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        homeNewsAdapter=new HomeNewsAdapter(new ArrayList<>());
        // Shown by the adapter while it has no rows.
        View notDataView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView mTvTips = notDataView.findViewById(R.id.tv_tips);
        mTvTips.setText("暂时还没有数据哦...");
        homeNewsAdapter.setEmptyView(notDataView);
        mRvNews.getRv_coupon().setAdapter(homeNewsAdapter);
        // Read once and captured by the listeners below; if it is null or empty, neither the first
        // load, load-more nor refresh sends a request.
        List articleCateListResps = ArticleCateManager.getInstance().getArticleCateListResps();
        if (articleCateListResps!=null&&articleCateListResps.size()>0){
            mPresenter.getArticleList(articleCateListResps,pageIndex,false);
        }
        mRvNews.addLoadMore(refreshLayout -> {
            // Raised before requesting, so the presenter receives the new page number.
            pageIndex++;
            if (articleCateListResps!=null&&articleCateListResps.size()>0){
                mPresenter.getArticleList(articleCateListResps,pageIndex,true);
            }
        });

        mRvNews.addRefresh(refreshLayout -> {
            pageIndex=1;
            if (articleCateListResps!=null&&articleCateListResps.size()>0){
                mPresenter.getArticleList(articleCateListResps,pageIndex,false);
            }
        });

        homeNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(getActivity(), NewsDetailActivity.class);
            // The tapped row's id reaches NewsDetailActivity as the article_id extra.
            intent.putExtra("article_id",((ArticleResp)adapter.getData().get(position)).getId());
            startActivity(intent);
        });


    }


    @Override
    public void getArticleListResult(List<ArticleResp> list, int pageIndex, boolean loadMore) {
        // A null or empty list changes no rows; loadMore chooses between appending and replacing.
        if (list!=null&&list.size()>0){
            if (loadMore){
                homeNewsAdapter.addData(list);
            }else {
                homeNewsAdapter.setNewData(list);
            }
        }
        // Dismisses loading indicators whatever the result held.
        mRvNews.disMissAll();
        // A pageIndex equal to the page last requested shows the end footer and disables
        // load-more; any other value removes footers and re-enables it.
        if (pageIndex==this.pageIndex){
            View endView= getLayoutInflater().inflate(R.layout.layout_load_more_end_view, null);
            homeNewsAdapter.setFooterView(endView);
            mRvNews.enableLoadMore(false);
        }else {
            homeNewsAdapter.removeAllFooterView();
            mRvNews.enableLoadMore(true);
        }
    }
}
