/*
 * Shows year, month and day wheels and keeps the day wheel limited to the days of the selected
 * month. Each wheel's listener stores the picked index in year, mouth or day. The year and month
 * listeners then call fitDays, which rereads the year label and month index to shorten the day
 * list and pull the day index back if needed. setDefaultTime applies all three indexes and refits;
 * setYearLen rebuilds the year list, which counts back from the current year.
 */
package com.car.chargingpile.view.weight.wheelview.date.latetime;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.wheelview.LoopListener;
import com.car.chargingpile.view.weight.wheelview.LoopView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateTimeWheelView extends FrameLayout {
    public static final int YEAR = 1;
    public static final int YEAR_MOUTH = 2;
    public static final int YEAR_MOUTH_DAY = 3;
    private Context mContext;
    private View rootView;
    private LoopView yearLoopView;
    private LoopView mouthLoopView;
    private LoopView dayLoopView;
    private ArrayList<String> Year = new ArrayList<>();
    private ArrayList<String> Mouth = new ArrayList<>();
    private ArrayList<String> Day = new ArrayList<>();
    private int textSize = 20;

    /**
     * yearPosition is reread on every year-list rebuild, so setYearPosition takes effect on the
     * next setYearLen. mouthPosition is read only during initView.
     */
    private int yearPosition = 2;
    private int mouthPosition = 0;
    private int dayPosition = 0;

    /**
     * year starts at 2 to match yearPosition, and formatYearWheelView resets it to yearPosition on
     * every rebuild.
     */
    private int year = 2;
    private int mouth = 0;
    private int day = 0;

    private int mWidth, mHeight;


    public DateTimeWheelView(Context context) {
        super(context);
        initView(context);
    }

    public DateTimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public DateTimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setType(YEAR_MOUTH_DAY);
    }

    public void setType(int type) {
        switch (type) {
            case YEAR:
                yearLoopView.setVisibility(VISIBLE);
                mouthLoopView.setVisibility(GONE);
                dayLoopView.setVisibility(GONE);
                break;
            case YEAR_MOUTH:
                yearLoopView.setVisibility(VISIBLE);
                mouthLoopView.setVisibility(VISIBLE);
                dayLoopView.setVisibility(GONE);
                break;
            case YEAR_MOUTH_DAY:
                yearLoopView.setVisibility(VISIBLE);
                mouthLoopView.setVisibility(VISIBLE);
                dayLoopView.setVisibility(VISIBLE);
                break;

        }
    }

    /**
     * Runs after the field initializers, so minYearLen is already 30 here even though it is
     * declared further down.
     */
    private void initView(Context context) {
        this.mContext = context;
        rootView = View.inflate(context, R.layout.view_date_time_wheel, null);
        yearLoopView = rootView.findViewById(R.id.yearLoopView);
        mouthLoopView = rootView.findViewById(R.id.mouthLoopView);
        dayLoopView = rootView.findViewById(R.id.dayLoopView);
        formatYearWheelView(yearLoopView);
        formatMouthWheelView(mouthLoopView);
        formatDayWheelView(dayLoopView);
        addView(rootView);
        invalidate();
    }

    public ArrayList<String> getYearList() {
        return Year;
    }

    /**
     * The new length applies at once, and the selection returns to yearPosition because
     * formatYearWheelView resets both the wheel and the stored index.
     */
    public void setYearLen(int mYearLen) {
        this.minYearLen = mYearLen;
        formatYearWheelView(yearLoopView);
        invalidate();
    }

    public int minYearLen = 30;

    private void formatYearWheelView(final LoopView wheelView) {
        // rebuilt on every call, so a new length replaces the old entries
        Year.clear();
        int year = 0;
        // Above API level O the year comes from java.time; on O and below it comes from Date. Both
        // paths give next year, so the loop starting at i = 1 puts the current year first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            year = LocalDate.now().getYear() + 1;
        } else {
            // Date.getYear() counts from 1900
            year = new Date().getYear() + 1900 + 1;
        }
        // Builds minYearLen - 1 entries, newest first. With the default 30 the list holds the
        // current year and the 28 before it, and index 2 is two years back.
        for (int i = 1; i < minYearLen; i++) {
            Year.add((year - i) + "");
        }
        wheelView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                DateTimeWheelView.this.year = item;
                // Refits so that moving to a shorter month or a non-leap year never keeps a day
                // index beyond the month's end.
                fitDays();
            }
        });
        wheelView.setArrayList(Year);
        wheelView.setPosition(yearPosition);
        this.year = yearPosition;
        wheelView.setTextSize(textSize);
        wheelView.setWidthFactor(1);
    }

    private void formatMouthWheelView(final LoopView wheelView) {
        // Index 0 is "01", so the stored month index equals the zero-based month number Calendar
        // expects in fitDays.
        for (int i = 1; i < 13; i++) {
            String mouth;
            if (i < 10) {
                mouth = "0" + i;
            } else {
                mouth = i + "";
            }
            Mouth.add(mouth);
        }
        wheelView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                DateTimeWheelView.this.mouth = item;
                fitDays();
            }
        });
        wheelView.setArrayList(Mouth);
        wheelView.setPosition(mouthPosition);
        wheelView.setTextSize(textSize);
        wheelView.setWidthFactor(1);
    }

    private void formatDayWheelView(final LoopView wheelView) {
        // 31 entries; fitDays shows only those of the selected month.
        for (int i = 1; i < 32; i++) {
            String day;
            if (i < 10) {
                day = "0" + i;
            } else {
                day = i + "";
            }
            Day.add(day);
        }

        wheelView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                DateTimeWheelView.this.day = item;
            }
        });
        wheelView.setArrayList(Day);
        wheelView.setPosition(dayPosition);
        wheelView.setTextSize(textSize);
        wheelView.setWidthFactor(1);
    }

    /**
     * @param year  默认选择年的位置
     * @param mouth 默认选择月的位置
     * @param day   默认选择日的位置
     */
    public void setDefaultTime(int year, int mouth, int day) {
        this.year = year;
        this.mouth = mouth;
        this.day = day;
        yearLoopView.setPosition(year);
        mouthLoopView.setPosition(mouth);
        dayLoopView.setPosition(day);
        fitDays();
    }

    /**
     * Shows only the days of the selected month, moving a later day back to its last one.
     */
    private void fitDays() {
        // clear() drops the current time fields, so only year, month and day 1 are set before the
        // maximum is read.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(Year.get(year)), mouth, 1);
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // day is an index, so the last valid value is length - 1. For example, April (month index
        // 3) gives length 30, and a day index of 30 becomes 29, the 30th.
        day = Math.min(day, length - 1);
        // subList is a view over Day, not a copy, so the full 31-entry list stays intact for later
        // refits and for getDay().
        dayLoopView.setArrayList(Day.subList(0, length));
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        yearLoopView.setTextSize(textSize);
        mouthLoopView.setTextSize(textSize);
        dayLoopView.setTextSize(textSize);
    }

    public void setYearPosition(int yearPosition) {
        this.yearPosition = yearPosition;
    }

    public void setMouthPosition(int mouthPosition) {
        this.mouthPosition = mouthPosition;
    }

    /**
     * The getSelect methods return indexes; getYear, getMouth and getDay return labels, such as
     * "03" for month index 2.
     */
    public int getSelectMouth() {
        return mouth;
    }

    public String getMouth() {
        return Mouth.get(mouth);
    }

    public int getSelectYear() {
        return year;
    }

    public String getYear() {
        return Year.get(year);
    }

    public int getSelectDay() {
        return day;
    }

    public String getDay() {
        return Day.get(day);
    }
}
