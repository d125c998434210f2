/*
 * Shows up to three LoopView wheels from one inflated layout and tracks the index selected on
 * each. The first wheel lists whole hours, the second lists minutes with two digits, and the third
 * lists days 01 to 31. Each wheel's listener writes its index into year, mouth or day, and the
 * getters return either that raw index or the label at it. setType chooses which wheels are
 * visible and setDefaultTime moves all three at once. The lists are built once in initView, except
 * the hour list, which setYearLen replaces.
 */
package com.car.chargingpile.view.weight.wheelview.date.latetime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.wheelview.LoopListener;
import com.car.chargingpile.view.weight.wheelview.LoopView;

import java.util.ArrayList;

public class BlueTimeWheelView extends FrameLayout {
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
     * Starting wheel indexes, read only while initView builds the wheels.
     */
    private int yearPosition = 2;
    private int mouthPosition = 0;
    private int dayPosition = 0;

    /**
     * Current selections as indexes. year starts at 2 to match the first wheel's starting position
     * before any scroll is reported.
     */
    private int year = 2;
    private int mouth = 0;
    private int day = 0;

    private int mWidth, mHeight;


    public BlueTimeWheelView(Context context) {
        super(context);
        initView(context);
    }

    public BlueTimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * Only this constructor forces all three wheels visible; the other two keep the visibility
     * from the inflated layout.
     */
    public BlueTimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setType(YEAR_MOUTH_DAY);
    }

    /**
     * Type values other than the three constants fall through the switch and change nothing.
     */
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

    private void initView(Context context) {
        this.mContext = context;
        // Inflated without a parent and then added to this FrameLayout, so the wheels are laid out
        // inside it.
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
     * Replaces the hour entries with 0 to mYearLen - 1; for example, 24 gives "0 小时" through "23
     * 小时". A length of 0 leaves the wheel empty. The stored selection index is not touched.
     */
    public void setYearLen(int mYearLen) {
        this.minYearLen = mYearLen;
        Year.clear();
        for (int i = 0; i < mYearLen; i++) {
            Year.add(i + " 小时");
        }
        yearLoopView.setArrayList(Year);
        invalidate();
    }

    public int minYearLen = 30;

    private void formatYearWheelView(final LoopView wheelView) {
        // Ten hour entries, 0 to 9, until setYearLen replaces them.
        int year = 10;
        for (int i = 0; i < year; i++) {
            Year.add(i + " 小时");
        }
        wheelView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                BlueTimeWheelView.this.year = item;
            }
        });
        wheelView.setArrayList(Year);
        wheelView.setPosition(yearPosition);
        wheelView.setTextSize(textSize);
        wheelView.setWidthFactor(1);
    }

    private void formatMouthWheelView(final LoopView wheelView) {
        // 59 minute labels, "00 分钟" through "58 分钟", with a leading zero below 10.
        for (int i = 0; i < 59; i++) {
            String mouth;
            if (i < 10) {
                mouth = "0" + i;
            } else {
                mouth = i + "";
            }
            Mouth.add(mouth + " 分钟");
        }
        wheelView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                BlueTimeWheelView.this.mouth = item;
            }
        });
        wheelView.setArrayList(Mouth);
        wheelView.setPosition(mouthPosition);
        wheelView.setTextSize(textSize);
        wheelView.setWidthFactor(1);
    }

    private void formatDayWheelView(final LoopView wheelView) {
        // Starts at 1, so index 0 is "01" and index 30 is "31".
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
                BlueTimeWheelView.this.day = item;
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
        // The indexes are stored directly as well, so the getters return them without waiting for
        // a scroll callback. No range check is done here.
        this.year = year;
        this.mouth = mouth;
        this.day = day;
        yearLoopView.setPosition(year);
        mouthLoopView.setPosition(mouth);
        dayLoopView.setPosition(day);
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
     * The getSelect methods return indexes; getMouth, getYear and getDay return the label at the
     * index, so minute index 5 gives "05 分钟".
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
