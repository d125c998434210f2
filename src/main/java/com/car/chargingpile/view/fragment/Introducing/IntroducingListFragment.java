/*
 * Sells coupon cards. onCreateView loads the card list, and tapping a card stores its charge
 * amount and asks the presenter to create an order. The order number arrives in
 * getCouponCardCreateResult, which shows PayDialog with the stored amount. Paying there sends the
 * chosen method and mOrderNo to getPayParam. Alipay answers through aliPayResult and WeChat
 * through an EventBus event; both lead to paySucceed or a toast.
 */
package com.car.chargingpile.view.fragment.Introducing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.eventbus.WxPayResultEventBean;
import com.car.chargingpile.bean.resp.CouponCardCreate;
import com.car.chargingpile.bean.resp.CouponCardsListResp;
import com.car.chargingpile.constant.PileConstant;
import com.car.chargingpile.presenter.IntroducingListPresenter;
import com.car.chargingpile.utils.ali.PayResult;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.adapter.IntroducingListAdapter;
import com.car.chargingpile.view.interf.IntroducingListView;
import com.car.chargingpile.view.weight.PayDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * First page of IntroducingActivity: the coupon cards on sale. "立即购买" creates a card order,
 * then PayDialog lets the user pay it with WeChat (1) or Alipay (2).
 */
public class IntroducingListFragment extends BaseFragment<IntroducingListPresenter> implements IntroducingListView {

    private IntroducingListAdapter mAdapter;
    /**
     * Built on the first order, reused for later ones, and dropped in onDestroyView.
     */
    private PayDialog mPayDialog;
    /** Order number of the card order being paid. */
    private String mOrderNo;
    /** Charge amount of the card being bought, shown in the pay dialog. */
    private String mAmount;

    @Override
    protected IntroducingListPresenter createPresenter() {
        return new IntroducingListPresenter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introducing_list, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_introducing_list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IntroducingListAdapter(new ArrayList<>());
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(inflater.inflate(R.layout.layout_empty, null));
        mAdapter.setOnStatusItemClickListener((status, card) -> {
            // Set before the order request so getCouponCardCreateResult can show it in the dialog.
            // The status argument is not used.
            mAmount = String.valueOf(card.getChargeMoney());
            mPresenter.getcardCreate(getActivity(), String.valueOf(card.getId()));
        });
        // Loads the cards on sale, and the result fills the adapter in getAppCateListResuct.
        mPresenter.getAppCateList();
        return view;
    }

    @Override
    public void getAppCateListResuct(List<CouponCardsListResp> list) {
        if (mAdapter != null) {
            // A null list becomes empty, so the empty view shows.
            mAdapter.setNewData(list == null ? new ArrayList<>() : list);
        }
    }

    @Override
    public void getCouponCardCreateResult(CouponCardCreate couponCardCreate) {
        // No activity, a null response or an empty order number only shows a toast. The dialog
        // stays closed and mOrderNo keeps its previous value.
        if (getActivity() == null || couponCardCreate == null || TextUtils.isEmpty(couponCardCreate.getOrderNo())) {
            ToastUtils.showMessage("获取订单号失败，请重试");
            return;
        }
        mOrderNo = couponCardCreate.getOrderNo();
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(getActivity());
            // The listener reads mOrderNo when the user pays, so a reused dialog pays the latest
            // order. The amount and id arguments are ignored.
            mPayDialog.setOnPayResultListener((amount, payMethod, id) -> mPresenter.getPayParam(payMethod, mOrderNo));
        }
        mPayDialog.setAmount(mAmount);
        mPayDialog.show();
    }

    /** Alipay's result arrives on the pay thread, so it is handed to the main thread first. */
    @Override
    public void aliPayResult(Map<String, String> result) {
        // Without the handler the Alipay result is dropped.
        if (baseHandler == null) {
            return;
        }
        baseHandler.post(() -> {
            PayResult payResult = new PayResult(result);
            // Only result status "9000" counts as success here; any other status is shown with the
            // result text.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                paySucceed();
            } else {
                ToastUtils.showMessage("支付失败 " + payResult.getResult());
            }
        });
    }

    /** WXPayEntryActivity posts code 520 with the WeChat result code (0 success, -2 cancelled). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(WxPayResultEventBean eventBean) {
        // Ignores other event codes, and any WeChat result that comes while this page's dialog is
        // not showing.
        if (eventBean.getEventCode() != PileConstant.CONSTANT.WXPAY_RESULT_EVENT_CODE || mPayDialog == null || !mPayDialog.isShowing()) {
            return;
        }
        int resultCode = eventBean.getResultCode();
        if (resultCode == 0) {
            paySucceed();
        } else if (resultCode == -2) {
            ToastUtils.showMessage("用户取消支付");
        } else {
            ToastUtils.showMessage("支付失败");
        }
    }

    private void paySucceed() {
        ToastUtils.showMessage("购买成功");
        if (mPayDialog != null) {
            // The dialog closes only on success, so after a failure it stays open for another try.
            mPayDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPayDialog != null) {
            // Dismissed so it does not outlive the view. Nulled so the next order builds a new
            // dialog for the current activity.
            mPayDialog.dismiss();
            mPayDialog = null;
        }
        super.onDestroyView();
    }
}
