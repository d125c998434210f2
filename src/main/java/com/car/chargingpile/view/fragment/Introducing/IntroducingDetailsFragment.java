/*
 * Lists the coupon cards the user has bought. onCreateView sets up the RecyclerView with an empty
 * adapter and a placeholder view, then triggers the first load through initData. The presenter
 * answers in getMyCouponListResult, which replaces the whole adapter list; calling initData again
 * repeats the same round trip.
 */
package com.car.chargingpile.view.fragment.Introducing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.UserCouponCardsListResp;
import com.car.chargingpile.presenter.IntroducingDetailsPresenter;
import com.car.chargingpile.view.adapter.IntroducingDetailsAdapter;
import com.car.chargingpile.view.interf.IntroducingDetailsView;

import java.util.ArrayList;

/**
 * "我的" page of IntroducingActivity (and the second page of OnboardActivity): the coupon cards the
 * user has bought. The activities call initData each time this page's tab is selected.
 */
public class IntroducingDetailsFragment extends BaseFragment<IntroducingDetailsPresenter> implements IntroducingDetailsView {

    /**
     * Created in onCreateView; until then it is null, which the result callback checks for.
     */
    private IntroducingDetailsAdapter mAdapter;

    @Override
    protected IntroducingDetailsPresenter createPresenter() {
        return new IntroducingDetailsPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introducing_details, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_introducing_details);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IntroducingDetailsAdapter(new ArrayList<>());
        rv.setAdapter(mAdapter);
        // Inflated without a parent because the adapter places it. Its tips text is replaced with
        // this page's message.
        View empty = inflater.inflate(R.layout.layout_empty, null);
        ((TextView) empty.findViewById(R.id.tv_tips)).setText("暂时还没有数据哦...");
        mAdapter.setEmptyView(empty);
        // First load on view creation; later reloads come from the activities calling initData.
        initData();
        return view;
    }

    /** Reloads the bought cards; does nothing until the fragment has its presenter. */
    public void initData() {
        if (mPresenter != null) {
            mPresenter.getMyCouponList();
        }
    }

    @Override
    public void getMyCouponListResult(UserCouponCardsListResp resp) {
        if (mAdapter != null) {
            // A null record list becomes an empty one, so the empty view shows.
            mAdapter.setNewData(resp.getRecord() == null ? new ArrayList<>() : resp.getRecord());
        }
    }
}
