/*
 * A payment dialog at 80% of screen width that the user cannot cancel with back. The user picks
 * one of two payment rows, and the pay button reports the amount, the chosen method and the id to
 * the registered OnPayResultListener. Callers set the amount, id and listener after construction,
 * and the amount reaches its label through a handler message.
 */
package com.car.chargingpile.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.DisplayUtil;

public class PayDialog extends Dialog {


    /**
     * 1 stands for the cl_wechat_pay row and 2 for the cl_ali_pay row. 1 is the default, so paying
     * without tapping a row reports 1.
     */
    private int payMethod = 1;
    private String amount;
    private int id;
    private TextView tv_amount;
    private OnPayResultListener onPayResultListener;

    public PayDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected PayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_layout, null);
        setContentView(view);
        setCancelable(false);
        setWidth(context);
        // Because the dialog cannot be cancelled with back, this close icon is how the user
        // dismisses it. cancel() also triggers any cancel listener that was set.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> cancel());
        ImageView ali_pay = view.findViewById(R.id.iv_ali_pay);
        ImageView wechat_pay = view.findViewById(R.id.iv_wechat_pay);
        // Each row sets its own icon to rb_2 and the other row's icon to rb_1, so exactly one row
        // is marked as selected.
        view.findViewById(R.id.cl_ali_pay).setOnClickListener(v -> {
            ali_pay.setImageResource(R.mipmap.rb_2);
            wechat_pay.setImageResource(R.mipmap.rb_1);
            payMethod = 2;
        });
        view.findViewById(R.id.cl_wechat_pay).setOnClickListener(v -> {
            ali_pay.setImageResource(R.mipmap.rb_1);
            wechat_pay.setImageResource(R.mipmap.rb_2);
            payMethod = 1;
        });
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            // Reads amount, payMethod and id at the moment of the tap, so values set later are
            // reflected. The listener must be set before the button can be tapped.
            onPayResultListener.onPayResult(amount, payMethod,id);
        });
        tv_amount = view.findViewById(R.id.tv_amount);
    }

    /**
     * Bound to the looper of the thread that builds the dialog, so setAmount can be called from
     * another thread and the label is still updated on that looper. The field is initialized
     * before the constructor body runs, which is before init.
     */
    private final Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Reads the amount field when the message is handled, so two quick setAmount calls
            // both show the latest value.
            tv_amount.setText(amount);
            return false;
        }
    });

    public void setAmount(String amount) {
        this.amount = amount;
        handler.sendEmptyMessage(0);
    }

    public void setId(int id) {
        this.id = id;
    }

    private void setWidth(Context context) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // For example, a screen 1080 px wide gives 1080 * 80 / 100 = 864 px.
        attributes.width = DisplayUtil.getMobileWidth(context) * 80 / 100;
        getWindow().setAttributes(attributes);
    }


    public interface OnPayResultListener {
        void onPayResult(String amount, int payMethod,int id);
    }

    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }
}
