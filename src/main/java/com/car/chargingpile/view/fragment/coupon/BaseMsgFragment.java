/*
 * Base for message list screens, built like the coupon base: a list, a refresh layout and an
 * empty-state text, with pull-to-refresh and load more. getMsgData first checks the network.
 * Without a connection it shows a network error and ends both indicators. Otherwise it resets or
 * advances the presenter's paging and requests messages of the subclass's type. The presenter
 * replies through getMsgListResult, which here only stops the indicators.
 */
package com.car.chargingpile.view.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.MsgBean;
import com.car.chargingpile.presenter.IBaseMsgFragmentPresenter;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.adapter.MsgAdapter;
import com.car.chargingpile.view.app.MyApp;
import com.car.chargingpile.view.interf.IBaseMsgFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMsgFragment extends BaseFragment<IBaseMsgFragmentPresenter> implements IBaseMsgFragment {

    /**
     * Returns the adapter created in initData; it is null before then.
     */
    public MsgAdapter getadapter() {
        return msgAdapter;
    }

    /**
     * Message type passed to the presenter with every request.
     */
    public abstract String getMsgType();

    @Override
    protected IBaseMsgFragmentPresenter createPresenter() {
        return new IBaseMsgFragmentPresenter();
    }

    @BindView(R.id.rv_list)
    RecyclerView rv_list;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_nothing)
    TextView tv_nothing;

    public MsgAdapter msgAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_msg, container, false);
        ButterKnife.bind(this, root);
        // Called after bind because initData uses rv_list and refreshLayout.
        initData();
        return root;
    }


    @Override
    public void initImmersionBar() {

    }

    public void initData() {

        msgAdapter = new MsgAdapter(new ArrayList<>());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(msgAdapter);
        // The first load takes the refresh path, which resets the presenter's paging.
        getMsgData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMsgData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMsgData(false);
            }
        });
    }

    @Override
    public void getMsgListResult(List<MsgBean> msgBeanList, int page_count) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void getMsgData(boolean isRefresh) {
        // Returning before resetData or loadMoreData leaves the presenter's paging unchanged while
        // offline, so a failed load more does not skip a page.
        if (!NetworkUtil.isConnect(MyApp.getInstance())) {
            ToastUtils.showNetworkError();
            // Both indicators are ended because either a refresh or a load more may have started
            // this call.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (isRefresh) {
            mPresenter.resetData();
        } else {
            mPresenter.loadMoreData();
        }
        // Only the type is passed. The paging state lives in the presenter and was set by the call
        // just above.
        mPresenter.getMsg(getMsgType());
    }

    public void setNothing(boolean flag) {
        rv_list.setVisibility(flag ? View.GONE : View.VISIBLE);
        tv_nothing.setVisibility(flag ? View.VISIBLE : View.GONE);
    }
}
