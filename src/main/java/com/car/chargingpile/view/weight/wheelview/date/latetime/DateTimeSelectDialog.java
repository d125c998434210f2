/*
 * Presents a DateTimeWheelView in a full-width dialog at the bottom of the screen, with cancel and
 * confirm buttons. Confirm hands the selected year, month and day labels to the registered
 * listener, if there is one. Both buttons dismiss the dialog, and callers show it through
 * getDialog().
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

public class DateTimeSelectDialog implements View.OnClickListener {


    private DateTimeWheelView timeWheelView;
    private Dialog dialog = null;
    private int hour = 3;
    private int min = 0;
    private DateTimeSelectDialog.OnLateTimeSelectListener listener;

    public DateTimeSelectDialog(Activity context) {
        init(context);
    }

    private Dialog init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog = new CustomDialog(context, R.style.customDialog);

        View view = inflater.inflate(R.layout.dialog_select_late_date, null);
        // No setType call is made here, so which wheels appear depends on the wheel view's
        // constructor and layout until setDefaultType is called.
        timeWheelView = view.findViewById(R.id.TimeWheelView);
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

    /**
     * Rebuilds the year list, and the year selection resets to its starting index.
     */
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
     * year must equal a list label exactly, for example the current year's text at index 0. A year
     * outside the list leaves every wheel where it was.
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
                    // Sends labels, not indexes. Months arrive as "01" to "12" and days as "01" to
                    // "31", so index 0 on either wheel arrives as "01".
                    listener.selectLateTime(timeWheelView.getYear() + "", timeWheelView.getMouth() + "", timeWheelView.getDay() + "");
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
