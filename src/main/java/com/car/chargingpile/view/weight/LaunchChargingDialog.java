/*
 * Shows a dialog that cannot be cancelled, holding a coloured safety tip and a countdown.
 * setCountdown starts a background thread that sends one message per second to a handler. The
 * handler shows each number and, when it reaches 0, opens ChargingActivity with the order number
 * and dismisses the dialog. The thread and the handler share nothing but the message codes, which
 * carry the seconds left.
 */
package com.car.chargingpile.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.DisplayUtil;
import com.car.chargingpile.view.activity.ChargingActivity;

public class LaunchChargingDialog extends Dialog {


    private String orderNo;
    private Context context;

    private TextView mTvCountdown;

    public LaunchChargingDialog(@NonNull Context context, String orderNo) {
        super(context);
        this.context = context;
        this.orderNo = orderNo;
        init();
    }


    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_launch_charging, null);
        setContentView(view);

        setWidth();

        // The back key and taps outside cannot close the dialog. Within this class, only the
        // countdown reaching 0 dismisses it.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView mTvTips = view.findViewById(R.id.tv_tips);
        mTvTips.setText(setTipsStyle());
        mTvCountdown = view.findViewById(R.id.tv_countdown);
    }

    /**
     * It is created during field initialization, so it posts to the looper of the thread that
     * builds the dialog. This lets the countdown thread change mTvCountdown only through messages.
     * msg.what is the number of seconds left.
     */
    private Handler handler = new Handler(msg -> {
        mTvCountdown.setText(msg.what + "");
        // Only the final message, 0, leaves the screen. With a start of 3 the label shows 3, 2, 1,
        // 0 and then ChargingActivity opens.
        if (msg.what == 0) {
            Intent intent = new Intent(context, ChargingActivity.class);
            intent.putExtra("orderNo", orderNo);
            context.startActivity(intent);
            dismiss();
        }
        return false;
    });


    /**
     * Sends every value from number down to 0, one second apart, so a start of 5 reaches 0 after
     * about five seconds. Calling it twice runs two threads that each reach 0 and each start the
     * activity.
     */
    public void setCountdown(int number) {
        new Thread(() -> {
            for (int i = number; i >= 0; i--) {
                handler.sendEmptyMessage(i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private SpannableString setTipsStyle() {
        String msg = "启动过程中拔枪会造成充电异常，并可能发生安全风险";
        SpannableString spannableString = new SpannableString(msg);
        // Spans by character index: [0,5) and [7,18) get color_252525, while [5,7) and 18 to the
        // end get color_D71219. EXCLUSIVE_EXCLUSIVE stops each span from growing when text is
        // inserted at its edges.
        int startSize = 5;
        int startColor = 5;
        int endColor = 7;
        int endSize = 18;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_252525)), 0, startSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_D71219)), startColor, endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_252525)), 7, endSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_D71219)), endSize, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void setWidth() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Multiplying before dividing keeps the integer result close, for example 1080 * 90 / 100
        // = 972 px.
        layoutParams.width = DisplayUtil.getMobileWidth(context) * 90 / 100;
        getWindow().setAttributes(layoutParams);
    }
}
