/*
 * Base for coupon list screens. It binds a RecyclerView, a SmartRefreshLayout and an empty-state
 * text, and drives paging through the presenter. getCouponData asks the presenter to reset or
 * advance its page. It then builds a CouponListReq from the subclass's coupon type and the
 * presenter's page index and size. The presenter answers through getCouponListResult, which here
 * only stops the refresh and load-more indicators. Subclasses decide how to show the rows and the
 * empty state.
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
import com.car.chargingpile.bean.TestCouponBean;
import com.car.chargingpile.bean.req.CouponListReq;
import com.car.chargingpile.presenter.IBaseCouponFragmentPresenter;
import com.car.chargingpile.view.adapter.BaseCouponAdapter;
import com.car.chargingpile.view.interf.IBaseCouponFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCouponFragment extends BaseFragment<IBaseCouponFragmentPresenter> implements IBaseCouponFragment {

    /**
     * Gives subclasses the adapter created in initData; it is null until initData has run.
     */
    public BaseCouponAdapter getBaseCouponAdapter() {
        return baseCouponAdapter;
    }

    /**
     * Coupon type written into every list request.
     */
    public abstract  int getCouType();

    @Override
    protected IBaseCouponFragmentPresenter createPresenter() {
        return new IBaseCouponFragmentPresenter();
    }

    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_nothing)
    TextView tv_nothing;

    /**
     * Created in initData and filled by subclasses from their result callbacks.
     */
    public BaseCouponAdapter baseCouponAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_coupon, container, false);
        ButterKnife.bind(this, root);
        // Runs after bind because initData uses rv_coupon and refreshLayout.
        initData();
        return root;
    }


    /**
     * Overrides the base hook with an empty body, so this fragment does no status-bar setup of its
     * own.
     */
    @Override
    public void initImmersionBar() {

    }

    public void initData() {

        baseCouponAdapter = new BaseCouponAdapter(new ArrayList<>());
        rv_coupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_coupon.setAdapter(baseCouponAdapter);
        // The initial load takes the refresh path, so the presenter's paging starts out reset.
        getCouponData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCouponData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getCouponData(false);
            }
        });

    }

    @Override
    public void getCouponListResult(List<TestCouponBean> testCouponBeans,CouponListReq couponListReq) {
        // refreshLayout is null once the bindings are cleared. The check lets a result that
        // arrives after that pass without touching views.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void getCouponData(boolean isRefresh) {
        // The reset or advance has to happen before the request is built, because the page index
        // is read back from the presenter just below.
        if (isRefresh) {
            mPresenter.resetData();
        } else {
            mPresenter.loadMoreData();
        }
        CouponListReq couponListReq = new CouponListReq();
        couponListReq.setCoupon_type(getCouType());
        couponListReq.setPageIndex(mPresenter.getPageIndex());
        couponListReq.setPageSize(mPresenter.getPageSize());
        mPresenter.getCouponList(couponListReq);
    }

    /**
     * true hides the list and shows the nothing text; false does the reverse.
     */
    public void setNothing(boolean flag) {
        rv_coupon.setVisibility(flag? View.GONE :View.VISIBLE);
        tv_nothing.setVisibility(flag? View.VISIBLE :View.GONE);
    }

    /**
     * Does nothing here; AllCouponFragment overrides it to reload the list.
     */
    @Override
    public void receiveCouponResult(boolean isSuccess) {

    }
}
