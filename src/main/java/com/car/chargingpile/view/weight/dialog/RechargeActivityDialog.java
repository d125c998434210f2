/*
 * Shows a non-cancelable recharge promotion popup with a two-column grid of the response's
 * recharge items, the activity date range, a close icon, a checkbox and a recharge button. The
 * constructor runs initView, initData and initEvent in that order. Every close, whether from the
 * icon or after the recharge callback, goes through the overridden dismiss(). When the checkbox
 * was ticked, that method stores the current time under "isShowActivityDialog".
 */
package com.car.chargingpile.view.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.view.adapter.RechargeActivityAdapter;

import java.util.ArrayList;

public class RechargeActivityDialog extends Dialog {

    private final Context mContext;
    private RecyclerView mRvContent;
    private RechargeActivityAdapter mAdapter;
    private ImageView mIvClose;
    private CheckBox mCheckBox;
    private TextView mTvCharge;
    /**
     * Mirrors the checkbox state and is read only in dismiss().
     */
    private boolean mIsCheck = false;
    private TextView mTvActivityDate;
    /**
     * Must be non-null and hold a non-null activity bean, because initData dereferences both.
     */
    private HomeActivityResp bean;
    private OnRechargeListener mOnRechargeListener;

    public RechargeActivityDialog(Context mContext, HomeActivityResp homeActivityResp) {
        super(mContext);
        this.mContext = mContext;
        this.bean = homeActivityResp;
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        mIvClose.setOnClickListener(v -> dismiss());
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> mIsCheck = isChecked);
        // With no listener set, the recharge button does nothing, but the close icon still works.
        mTvCharge.setOnClickListener(v -> {
            if (mOnRechargeListener != null) {
                mOnRechargeListener.onRecharge();
                dismiss();
            }
        });
    }

    private void initData() {
        // initView builds the adapter empty; it gets the items here, before being attached to the
        // RecyclerView.
        mAdapter.setNewData(bean.getRecharge());
        mRvContent.setAdapter(mAdapter);
        // Renders as the start value, a spaced dash and the end value, e.g. "A - B".
        mTvActivityDate.setText(bean.getActivityBean().getStartDate() + " - " + bean.getActivityBean().getEndDate());
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_activity_view, null);
        setContentView(view);
        setWidth();
        setCancelable(false);
        // 必须设置窗口背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mIvClose = view.findViewById(R.id.iv_close);
        mRvContent = view.findViewById(R.id.rvContent);
        mRvContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new RechargeActivityAdapter(new ArrayList<>());
        mCheckBox = view.findViewById(R.id.checkbox);
        mTvCharge = view.findViewById(R.id.tv_recharge);
        mTvActivityDate = view.findViewById(R.id.tv_activity_date);
    }

    private void setWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DisplayUtil.getMobileWidth(mContext) * 80 / 100;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        // The window closes first. The timestamp, in milliseconds since the epoch, is written
        // afterwards, and only if the box is checked at that moment.
        super.dismiss();
        if (mIsCheck) {
            SPUtils.put(mContext, "isShowActivityDialog", System.currentTimeMillis());
        }
    }

    public void setOnRechargeListener(OnRechargeListener onRechargeListener) {
        this.mOnRechargeListener = onRechargeListener;
    }

    public interface OnRechargeListener {
        void onRecharge();
    }
}
