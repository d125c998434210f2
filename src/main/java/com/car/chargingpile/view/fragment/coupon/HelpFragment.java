/*
 * Shows a pull-to-refresh, load-more list of help entries for the ids string it was given, with an
 * empty-state text when there is nothing to show. onCreateView restores ids, binds the views and
 * calls initData, which builds the adapter, starts the first fetch and wires refresh and load-more
 * to getMsgData. getMsgData checks the network, runs a presenter step chosen by whether this is a
 * refresh, and then requests the list. The presenter answers through showList or showError, and
 * both of them stop the spinners.
 */
package com.car.chargingpile.view.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.HelpListBean;
import com.car.chargingpile.presenter.HelpFragmentPresenter;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.adapter.HelpAdapter;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IHelpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends BaseFragment<HelpFragmentPresenter> implements IHelpFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;

    public HelpAdapter mAdapter;
    private String ids;

    public HelpFragment() {
    }

    /**
     * ids lives only in this field, so it is written to the saved state; a fragment that the
     * system recreates comes back through the no-argument constructor with ids null.
     */
    public HelpFragment(String ids) {
        this.ids = ids;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ids", ids);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads ids back after recreation, and keeps the current value if the key is absent.
        if (savedInstanceState != null) {
            ids = savedInstanceState.getString("ids", ids);
        }
        View rootView = inflater.inflate(R.layout.fragment_base_msg, container, false);
        ButterKnife.bind(this, rootView);

        // initData must run after binding, because it uses rv_list and refreshLayout.
        initData();
        return rootView;
    }

    @Override
    protected HelpFragmentPresenter createPresenter() {
        return new HelpFragmentPresenter();
    }


    public void initData() {
        mAdapter = new HelpAdapter(new ArrayList<>());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv_list.setAdapter(mAdapter);

        getMsgData(true);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMsgData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMsgData(false);
            }
        });

    }

    @Override
    public void showList(List<HelpListBean> list, int pageIndex) {
        // Both spinners are stopped whichever gesture started the request, since the result does
        // not say which one it was.
        if (refreshLayout != null) {

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (list != null && list.size() > 0) {
            setNothing(false);

            mAdapter.setNewData(list);
        } else {
            // An empty later page leaves the items already shown in place; only an empty first
            // page switches to the empty text.
            if (pageIndex == 0) {
                setNothing(true);
            }
        }
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Any error hides the list and shows the empty text, even if earlier pages had loaded.
        setNothing(true);

    }

    public void getMsgData(boolean isRefresh) {
        // With no connection, no request is made and both spinners are stopped, so the pull
        // gesture does not hang.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // isRefresh picks the presenter step that runs before getList: resetData for the first
        // load or a pull-down, loadMoreData for a load-more.
        if (isRefresh) {
            mPresenter.resetData();
        } else {
            mPresenter.loadMoreData();
        }
        mPresenter.getList(ids);
    }


    /**
     * Swaps visibility so exactly one of the list and the empty text is shown.
     */
    public void setNothing(boolean isNothing) {
        if (isNothing) {
            rv_list.setVisibility(View.GONE);
            tv_nothing.setVisibility(View.VISIBLE);
        } else {
            rv_list.setVisibility(View.VISIBLE);
            tv_nothing.setVisibility(View.GONE);
        }
    }


}
