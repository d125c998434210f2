/*
 * Shows a non-cancelable popup with a caller-supplied coupon text and two buttons, each reporting
 * to an OnItemClickListener. The constructor runs initView, initData and initEvent in that order,
 * because the later two use the TextView fields that initView looks up. The window takes 80% of
 * the screen width and has a transparent background.
 */
package com.car.chargingpile.view.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.DisplayUtil;

public class CouponCountDialog extends Dialog {

    private final Context mContext;
    private final String mCouponTxt;
    private TextView mTvCouponCount;
    private OnItemClickListener mOnItemClickListener;
    private TextView mTvLookDetail;
    private TextView mTvReadyGo;

    public CouponCountDialog(Context context, String couponTxt) {
        super(context);
        this.mContext = context;
        this.mCouponTxt = couponTxt;
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // A button closes the dialog only when a listener is set. With no listener a click does
        // nothing, and setCancelable(false) stops the back key from closing it, so set the
        // listener before show().
        mTvLookDetail.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLookDetail();
                dismiss();
            }
        });
        mTvReadyGo.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onReadyGo();
                dismiss();
            }
        });
    }

    private void initData() {
        mTvCouponCount.setText(mCouponTxt);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_count, null);
        setContentView(view);
        setWidth();
        setCancelable(false);
        // 必须设置窗口背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mTvCouponCount = view.findViewById(R.id.tvCouponCount);
        mTvLookDetail = view.findViewById(R.id.tvLookDetail);
        mTvReadyGo = view.findViewById(R.id.tvReadyGo);
    }

    private void setWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080 * 80
        // / 100 = 864.
        layoutParams.width = DisplayUtil.getMobileWidth(mContext) * 80 / 100;
        getWindow().setAttributes(layoutParams);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the two buttons; each fires just before the dialog dismisses itself.
     */
    public interface OnItemClickListener {
        void onLookDetail();

        void onReadyGo();
    }
}
