/*
 * Keeps at most one loading dialog for the whole app, held in the singleton's dialog field. Every
 * public call goes through runOnMain, so the field is only read and written on the main thread.
 * createDialog first dismisses the current dialog. It then builds a new one in code over the
 * activity it finds by unwrapping the given context. disMiss and the replacement path share
 * dismissNow, which clears the field before any check, so later calls never see a stale dialog.
 */
package com.car.chargingpile.utils.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Single shared loading dialog. A new createDialog replaces any dialog still showing; disMiss
 * closes it. Both may be called from any thread (work is posted to the main thread).
 */
public class ProgressDialogManage {
    /**
     * Created eagerly. Its Handler is bound to the main looper when the class loads.
     */
    private static final ProgressDialogManage INSTANCE = new ProgressDialogManage();
    private static final String DEFAULT_MSG = "加载中...";
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The dialog currently showing or last shown; it is touched only on the main thread via
     * runOnMain.
     */
    private Dialog dialog;

    private ProgressDialogManage() {
    }

    public static ProgressDialogManage getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog over the top-most live activity, if any. */
    public void createDialog() {
        // ActivityCollector may have no top activity. The resulting null context fails the
        // activity check in the three-argument overload, and nothing is shown.
        createDialog(ActivityCollector.getTopActivity(), DEFAULT_MSG);
    }

    public void createDialog(Context context) {
        createDialog(context, DEFAULT_MSG);
    }

    public void createDialog(final Context context, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Dismissing first means two calls in a row leave one dialog, not a stacked pair
                // whose first reference would be lost.
                dismissNow();
                // A dialog needs an activity window; other contexts (or a closing activity) show nothing.
                Activity activity = findActivity(context);
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A null message falls back to the default loading text.
                dialog = build(context, msg == null ? DEFAULT_MSG : msg);
                dialog.show();
            }
        });
    }

    public void disMiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismissNow();
            }
        });
    }

    private void dismissNow() {
        // The field is copied and cleared before any early return, so a hidden dialog, or one on a
        // destroyed activity, is still forgotten.
        Dialog d = dialog;
        dialog = null;
        if (d == null || !d.isShowing()) {
            return;
        }
        Activity activity = findActivity(d.getContext());
        // Dismissing on a destroyed activity's window can throw, so the dialog is simply dropped
        // along with that window.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        try {
            d.dismiss();
        } catch (IllegalArgumentException ignored) {
            // window already detached
        }
    }

    private static Activity findActivity(Context c) {
        // Unwraps wrappers until it reaches an Activity or a non-wrapper. A themed wrapper around
        // an activity leads back to that activity, while the application context ends at its base
        // context and yields null.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private void runOnMain(Runnable r) {
        // On the main thread the work runs inline, so a create followed by a dismiss in the same
        // call keeps its order. Other threads post to the main queue, which also preserves order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private static Dialog build(Context context, String msg) {
        // All sizes are dp values scaled by density. At density 3, for example, the padding is 60
        // px and the spinner 120 px square.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        // A translucent black rounded panel. The window's own background is made transparent
        // below, so only this panel shows.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar bar = new ProgressBar(context);
        root.addView(bar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, (int) (10 * density), 0, 0);
        root.addView(text);

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        // The back key cancels but a tap outside does not. A cancelled dialog stays in the field
        // until the next dismissNow, which sees it is not showing and just clears it.
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        return d;
    }
}
