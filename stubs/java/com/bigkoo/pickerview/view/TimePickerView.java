// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only what this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Locale;

/**
 * A title bar (cancel / title / submit) over one NumberPicker wheel per enabled field. Wheel ranges follow
 * setRangDate; submit hands the picked date to the OnTimeSelectListener and closes the picker.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final LinearLayout panel;
    private FrameLayout overlay;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
        selected.set(Calendar.MILLISECOND, 0);
        if (!options.type[5]) selected.set(Calendar.SECOND, 0);

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = text(context, options.cancelText, options.cancelColor, 16);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(context, options.titleText, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, options.submitText, options.submitColor, 16);
        submit.setOnClickListener(v -> {
            readWheels();
            if (options.listener != null) options.listener.onTimeSelect(selected.getTime(), null);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            final int index = i;
            // Each wheel is the platform NumberPicker, not the library's own wheel view. Its look
            // and scrolling therefore follow the platform widget rather than the library's wheel.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(value -> String.format(Locale.getDefault(), "%02d", FIELDS[index] == Calendar.MONTH ? value + 1 : value)
                    + (options.centerLabel ? "" : options.labels[index]));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                readWheels();
                updateWheels();
            });
            wheels[i] = wheel;
            row.addView(wheel);
            if (options.centerLabel) row.addView(text(context, options.labels[i], options.titleColor, 14));
        }
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clampToRange();
        updateWheels();
    }

    public void show() {
        Context context = options.context;
        View content = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
        if (options.dialog || !(content instanceof ViewGroup)) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setContentView(panel);
                dialog.setCanceledOnTouchOutside(options.outSideCancelable);
                dialog.setCancelable(options.outSideCancelable);
            }
            dialog.show();
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> {
                if (options.outSideCancelable) dismiss();
            });
            overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (overlay.getParent() == null) {
            ((ViewGroup) content).addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes the overlay or closes the dialog at once. This stub plays none of the slide-in and
     * slide-out animations that the library uses when its picker appears and goes.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (overlay != null && overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    /** Takes the shown wheel values into the selection (hidden fields keep theirs), then keeps it in range. */
    private void readWheels() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = wheels[i] != null ? wheels[i].getValue() : selected.get(FIELDS[i]);
        }
        selected.set(values[0], values[1], 1, values[3], values[4], values[5]);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(values[2], selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampToRange();
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    /** Each wheel's range narrows to the start/end limit while every larger field sits on that limit. */
    private void updateWheels() {
        boolean atStart = options.startDate != null;
        boolean atEnd = options.endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            int min = atStart ? options.startDate.get(field)
                    : field == Calendar.YEAR ? value - 50 : selected.getActualMinimum(field);
            int max = atEnd ? options.endDate.get(field)
                    : field == Calendar.YEAR ? value + 50 : selected.getActualMaximum(field);
            atStart = atStart && value == options.startDate.get(field);
            atEnd = atEnd && value == options.endDate.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setMinValue(Math.min(min, value));
            wheel.setMaxValue(Math.max(max, value));
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(options.cyclic);
        }
    }

    private static TextView text(Context context, String value, int color, int sp) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(sp);
        return view;
    }
}
