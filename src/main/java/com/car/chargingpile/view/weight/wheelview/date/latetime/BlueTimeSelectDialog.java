/*
 * Wraps a BlueTimeWheelView in a full-width dialog anchored to the bottom of the screen, with
 * cancel and confirm buttons, and shows only its first two wheels. Callers build it, optionally
 * set list length and starting positions, then show the Dialog from getDialog(). When confirm is
 * tapped, the chosen values go to the OnLateTimeSelectListener, and either button dismisses the
 * dialog.
 */
package com.car.chargingpile.view.weight.wheelview.date.latetime;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.dialog.CustomDialog;

import java.util.List;

public class BlueTimeSelectDialog implements View.OnClickListener {
    private BlueTimeWheelView timeWheelView;
    private Dialog dialog = null;
    private int hour = 3;
    private int min = 0;
    private OnLateTimeSelectListener listener;

    public BlueTimeSelectDialog(Activity context) {
        init(context);
    }

    /**
     * Builds the whole dialog from the constructor, so the wheel view exists before any other
     * method delegates to it.
     */
    private Dialog init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(context, R.style.customDialog);

        View view = inflater.inflate(R.layout.dialog_select_late_date_blue, null);
        timeWheelView = view.findViewById(R.id.TimeWheelView);
        // YEAR_MOUTH hides the day wheel. The day sent on confirm is therefore whatever that
        // hidden wheel holds, index 0 ("01") unless setDefaultTime moved it.
        timeWheelView.setType(BlueTimeWheelView.YEAR_MOUTH);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvConfirm).setOnClickListener(this);
        dialog.addContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void setDefaultTime(int year, int mouth, int day) {
        timeWheelView.setDefaultTime(year, mouth, day);
    }

    public void setYearLen(int yearLen) {
        timeWheelView.setYearLen(yearLen);
    }

    /**
     * 设置滚动类型
     *
     * @param type
     */
    public void setDefaultType(int type) {
        timeWheelView.setType(type);
    }

    /**
     * Finds the year-wheel label that equals year exactly and applies its index. Labels carry the
     * hour suffix, so "3" matches nothing while "3 小时" matches index 3. With no match, all
     * positions stay unchanged.
     */
    public void setDefaultTime(String year, int mouth, int day) {
        List<String> Year = timeWheelView.getYearList();
        for (int i = 0; i < Year.size(); i++) {
            if (Year.get(i).equals(year)) {
                timeWheelView.setDefaultTime(i, mouth, day);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (listener != null) {
                    // Year and month are sent as wheel indexes, not labels, so hour index 3
                    // arrives as "3". The day is sent as its label, such as "01".
                    listener.selectLateTime(timeWheelView.getSelectYear() + "", timeWheelView.getSelectMouth() + "", timeWheelView.getDay() + "");
                }
                dialog.dismiss();
                break;
            case R.id.tvCancel:
                dialog.dismiss();
                break;
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnLateTimeSelectListener {
        void selectLateTime(String year, String mouth, String day);
    }

    public void setOnLateTimeSelectListener(OnLateTimeSelectListener listener) {
        this.listener = listener;
    }
}
