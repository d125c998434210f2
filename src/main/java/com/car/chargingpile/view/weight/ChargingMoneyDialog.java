package com.car.chargingpile.view.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

/**
 * Bottom-anchored dialog without a title. The caller supplies the content view and the width;
 * touching outside closes it.
 */
public class ChargingMoneyDialog extends Dialog {
    public ChargingMoneyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }
}
