/*
 * Builds dialogs in code rather than from a layout: a rounded white column holding an optional
 * bold title, an optional body view, a thin divider and a row of up to two equal-width buttons.
 * showDialog wraps a message in a centred TextView and delegates to showOtherViewDialog. That
 * method assembles the views, shows the dialog and then sets its window width to 80% of the screen
 * width. Each button comes from the private button helper, which sends taps to the caller's
 * listener together with the matching DialogInterface button constant.
 */
package com.car.chargingpile.view.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.chargingpile.utils.DisplayUtil;

/**
 * Plain Dialog subclass, plus static builders for a centred title / content / two-button dialog.
 * The button listeners decide whether to dismiss: a click does not close the dialog by itself, so
 * a listener can keep it open on invalid input. A null listener just dismisses.
 */
public class CustomDialog extends Dialog {
    /**
     * ARGB colours for the title and body text, the negative button, the positive button and the
     * divider lines.
     */
    private static final int COLOR_TEXT = 0xFF252525;
    private static final int COLOR_NEGATIVE = 0xFF8E8E8E;
    private static final int COLOR_POSITIVE = 0xFF2567FF;
    private static final int COLOR_DIVIDER = 0xFFE5E5E5;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shows a dialog with a message and two buttons; returns it already shown. */
    public static CustomDialog showDialog(Context context, String title, String message, String positive,
                                          String negative, DialogInterface.OnClickListener positiveListener,
                                          DialogInterface.OnClickListener negativeListener) {
        TextView content = new TextView(context);
        content.setText(message);
        content.setTextColor(COLOR_TEXT);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setGravity(Gravity.CENTER);
        return showOtherViewDialog(context, title, content, positive, negative, positiveListener, negativeListener);
    }

    /** Shows a dialog whose body is the given view; returns it already shown. */
    public static CustomDialog showOtherViewDialog(Context context, String title, View view, String positive,
                                                   String negative, DialogInterface.OnClickListener positiveListener,
                                                   DialogInterface.OnClickListener negativeListener) {
        // A theme id of 0 makes Dialog use the context's default dialog theme. The title bar is
        // removed here because requestWindowFeature must run before setContentView.
        final CustomDialog dialog = new CustomDialog(context, 0);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // density converts dp to pixels: at density 3 the 10 dp corner radius becomes 30 px and a
        // 48 dp button becomes 144 px.
        float d = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        root.setBackground(bg);

        // A null or empty title adds no title view, so the body then sits at the top with only its
        // 20 dp margin above it.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(COLOR_TEXT);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, (int) (18 * d), 0, 0);
            root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (view != null) {
            // A view can have only one parent, so a body that is already attached elsewhere is
            // detached first; otherwise addView would throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int m = (int) (20 * d);
            lp.setMargins(m, m, m, m);
            root.addView(view, lp);
        }

        View line = new View(context);
        line.setBackgroundColor(COLOR_DIVIDER);
        // Math.max keeps the divider at least 1 px thick, because (int) d truncates to 0 for
        // densities below 1.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) d)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * d);
        // Buttons are added in the order negative, vertical divider, positive. The divider is
        // added only when both labels are non-empty, and a missing label leaves the other button
        // filling the whole row through its weight of 1.
        if (!TextUtils.isEmpty(negative)) {
            buttons.addView(button(context, dialog, negative, COLOR_NEGATIVE, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE), new LinearLayout.LayoutParams(0, buttonHeight, 1));
            if (!TextUtils.isEmpty(positive)) {
                View vLine = new View(context);
                vLine.setBackgroundColor(COLOR_DIVIDER);
                buttons.addView(vLine, new LinearLayout.LayoutParams(Math.max(1, (int) d), buttonHeight));
            }
        }
        if (!TextUtils.isEmpty(positive)) {
            buttons.addView(button(context, dialog, positive, COLOR_POSITIVE, positiveListener,
                    DialogInterface.BUTTON_POSITIVE), new LinearLayout.LayoutParams(0, buttonHeight, 1));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Taps outside never close the dialog. The transparent window background lets root's
        // rounded corners show instead of the theme's frame.
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Integer arithmetic: a screen width of 1080 px gives 1080 * 80 / 100 = 864 px.
            attrs.width = DisplayUtil.getMobileWidth(context) * 80 / 100;
            window.setAttributes(attrs);
        }
        return dialog;
    }

    /**
     * The listener receives the dialog and which, so one listener object can serve both buttons by
     * comparing which with BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private static TextView button(Context context, final CustomDialog dialog, String text, int color,
                                   final DialogInterface.OnClickListener listener, final int which) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            }
        });
        return tv;
    }
}
