/*
 * Pages through the user's balance history in a list. onCreate wires pull-down to reload page 1
 * and load-more to request currentPage + 1, then loads page 1. Each answer comes back through
 * showBalanceListInfo, which ends both spinners and replaces the rows for page 1 or appends them
 * for later pages. It then stores the current and last page, so load-more switches itself off on
 * the final page.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.BalanceListInfoBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.presenter.BalanceDetailPresenter;
import com.car.chargingpile.view.adapter.BalanceDetailAdapter;
import com.car.chargingpile.view.interf.IBalanceDetailActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Balance history of the user, opened from MyBalanceActivity. Pull down reloads page 1, pulling
 * up loads the next page while the server reports more pages.
 */
public class BalanceDetailActivity extends BaseActivity<BalanceDetailPresenter> implements IBalanceDetailActivity {

    /**
     * Rows asked for per request; it is passed with every page number.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout refreshLayout;
    private BalanceDetailAdapter adapter;
    /** Last page received, and the page count the presenter computed from the total. */
    private int currentPage = 0, maxPage = 0;

    @Override
    protected BalanceDetailPresenter createPresenter() {
        return new BalanceDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        ((TextView) findViewById(R.id.tv_title_text)).setText("余额明细");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        RecyclerView rv = findViewById(R.id.rv_balance_detail);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceDetailAdapter(this, R.layout.adapter_balance_detail);
        rv.setAdapter(adapter);
        // The adapter shows this view whenever its data is empty, including after a page-1 answer
        // with no rows.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, null));

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With currentPage 2 and maxPage 3, page 3 is requested; at 3 of 3 no request is sent,
            // and the spinner is closed and load-more disabled.
            if (currentPage < maxPage) {
                loadPage(currentPage + 1);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
        });
        loadPage(1);
    }

    private void loadPage(int page) {
        mPresenter.getBalanceListInfo(page, PAGE_SIZE);
    }

    @Override
    public void showBalanceListInfo(BaseResp<List<BalanceListInfoBean>> resp) {
        if (isFinishing()) {
            return;
        }
        // Both are ended because this one callback answers a refresh and a load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int page = resp.getCurrentpage();
        List<BalanceListInfoBean> data = resp.getData();
        // Page 1 (or a page of 0) replaces every row, so a pull-down discards the pages appended
        // before it.
        if (page <= 1) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        // Taken from the answer, not from the page that was requested.
        currentPage = page;
        // getTotal() holds the page count here (the presenter converts it).
        maxPage = resp.getTotal();
        // This runs on every answer, so a refresh turns load-more back on after the branch above
        // disabled it.
        refreshLayout.setEnableLoadMore(currentPage < maxPage);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}
