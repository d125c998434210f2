/*
 * Shows a non-cancelable promotion popup with a background image loaded from the activity's bgUrl,
 * a close icon, a checkbox and a recharge button. Construction reads the URL, then runs initView,
 * initData and initEvent in that order. initData starts an asynchronous image load that reveals
 * the root layout when the drawable arrives. The overridden dismiss() records the close time under
 * "isShowActivityDialog" when the checkbox was ticked, using the same key as
 * RechargeActivityDialog.
 */
package com.car.chargingpile.view.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.car.chargingpile.R;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.utils.SPUtils;

public class RechargeActivityNewDialog extends Dialog {

    private final Context mContext;
    private ImageView mIvClose;
    private CheckBox mCheckBox;
    private boolean mIsCheck = false;
    /**
     * Typed with RechargeActivityDialog's listener interface, so callers pass the same callback
     * type to both dialogs.
     */
    private RechargeActivityDialog.OnRechargeListener mOnRechargeListener;
    private TextView mBtnRecharge;
    private ImageView mIvBg;
    private LinearLayout mLlRoot;
    private String mBgUrl;
    private HomeActivityResp mHomeActivityResp;

    public RechargeActivityNewDialog(Context mContext, HomeActivityResp homeActivityResp) {
        super(mContext);
        this.mContext = mContext;
        // Read before any view exists. homeActivityResp may be null; when given, its activity
        // bean is dereferenced here and must be non-null.
        this.mBgUrl = homeActivityResp != null ? homeActivityResp.getActivityBean().getBgUrl() : null;
        this.mHomeActivityResp = homeActivityResp;
        initView();
        initData();
        initEvent();
    }

    /**
     * Builds the dialog with no response: mBgUrl stays null, and initData returns before the type
     * check, so the button stays visible.
     */
    public RechargeActivityNewDialog(Context mContext) {
        this(mContext, null);
    }

    private void initEvent() {
        mIvClose.setOnClickListener(v -> dismiss());
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> mIsCheck = isChecked);
        mBtnRecharge.setOnClickListener(v -> {
            if (mOnRechargeListener != null) {
                mOnRechargeListener.onRecharge();
                dismiss();
            }
        });
    }

    private void initData() {
        // The callback runs later, when loading completes. mLlRoot is set VISIBLE only there, so
        // the content appears once the background drawable is ready.
        Glide.with(mContext).load(mBgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mIvBg.setImageDrawable(resource);
                mLlRoot.setVisibility(View.VISIBLE);
            }
        });
        // Without a response there is no activity type to inspect.
        if (mHomeActivityResp == null) {
            return;
        }
        int type = mHomeActivityResp.getActivityBean().getType();
        // Type 10 hides the recharge button with INVISIBLE, so it keeps its space in the layout
        // but is not shown.
        if (type == 10) {
            mBtnRecharge.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recharge_activity_new_view, null);
        setContentView(view);
        setWidth();
        setCancelable(false);
        // 必须设置窗口背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mIvClose = view.findViewById(R.id.iv_close);
        mCheckBox = view.findViewById(R.id.checkbox);
        mBtnRecharge = view.findViewById(R.id.btnRecharge);
        mIvBg = view.findViewById(R.id.ivBg);
        mLlRoot = view.findViewById(R.id.ll_root);
    }

    private void setWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // This dialog is wider than the others at 86% of the screen, e.g. 1080 * 86 / 100 = 928
        // after integer division.
        layoutParams.width = DisplayUtil.getMobileWidth(mContext) * 86 / 100;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Same rule as RechargeActivityDialog: every close path lands here, and the timestamp is
        // stored only when the box is ticked.
        if (mIsCheck) {
            SPUtils.put(mContext, "isShowActivityDialog", System.currentTimeMillis());
        }
    }

    public void setOnRechargeListener(RechargeActivityDialog.OnRechargeListener onRechargeListener) {
        this.mOnRechargeListener = onRechargeListener;
    }

    public interface OnRechargeListener {
        void onRecharge();
    }
}
