/*
 * Shows a paged list of withdrawal records with a back button. onCreate binds the views, gives the
 * RecyclerView an empty adapter, then asks the presenter for page 1. Each presenter response
 * arrives through showBalanceListInfo, which appends the rows and stores the page number and total
 * reported by the response. When the list reaches its end, the load-more listener requests the
 * next page while currentPage is below maxPage, and otherwise turns load-more off.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.WithdrawalListInfoBean;
import com.car.chargingpile.presenter.WithdrawalListPresenter;
import com.car.chargingpile.view.adapter.WithdrawalListAdapter;
import com.car.chargingpile.view.interf.IWithdrawalListView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalListActivity extends BaseActivity<WithdrawalListPresenter> implements IWithdrawalListView {

    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.rv_balance_detail)
    RecyclerView mRvBalanceDetail;

    private WithdrawalListAdapter adapter;

    /**
     * Both start at 0 and are set only from server responses; the load-more listener compares them
     * to decide whether to fetch again.
     */
    private int currentPage, maxPage;

    @Override
    protected WithdrawalListPresenter createPresenter() {
        return new WithdrawalListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_list);
        ButterKnife.bind(this);

        // initView must run first, because initData uses the adapter that initView creates.
        initView();
        initData();
    }

    private void initData() {
        getBalanceListData(1);
        adapter.setOnLoadMoreListener(() -> {
            Log.e("currentPage", currentPage+"");
            Log.e("maxPage", maxPage+"");
            // Example: after a response with currentpage 1 and total 3, 1 < 3 holds and page 2 is
            // requested. The pre-increment sets currentPage to 2 before the request, and the next
            // response overwrites it.
            if (currentPage < maxPage){
                getBalanceListData(++currentPage);
            }else {
                adapter.setEnableLoadMore(false);
            }
        },mRvBalanceDetail);
        // Layout the adapter shows in place of rows while it holds none.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, null));
    }

    private void initView() {
        mTvTitleText.setText("提现明细");

        mRvBalanceDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalListAdapter(new ArrayList<>());
        mRvBalanceDetail.setAdapter(adapter);
    }

    private void getBalanceListData(int page) {
        // Every request asks for 10 rows per page.
        mPresenter.getBalanceListInfo(page,10);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showBalanceListInfo(BaseResp<List<WithdrawalListInfoBean>> listBaseResp) {
        Log.e("size:",""+listBaseResp.getData().size());
        adapter.addData(listBaseResp.getData());

        // Page state comes from the response, not the request, so the next load-more decision
        // follows whatever the server reported.
        currentPage = listBaseResp.getCurrentpage();
        maxPage = listBaseResp.getTotal();
        // Ends the current load-more cycle so the adapter can fire the listener again on the next
        // scroll to the end.
        adapter.loadMoreComplete();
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
