/*
 * Vertical index bar that draws its items top to bottom, each centered in an equal-height slot,
 * and turns touches into a selected item. onSizeChanged and setNewData compute the slot height and
 * top margin that onDraw and onTouchEvent both use. A touch or drag highlights the slot under the
 * finger, shows its text in the optional overlay TextView and tells the listener once per change.
 * Release or cancel clears the highlight and hides the overlay.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.car.chargingpile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字母索引条
 */
public class CarIndexBar extends View {

    public static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private List<String> mIndexItems;
    // 当前索引
    private int mCurrentIndex = -1;
    private Paint mPaint;
    private Paint mTouchedPaint;
    private int mTextSize;
    private int mTextColor;
    private int mTextTouchedColor;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;
    private float mTopMargin;
    private float mItemHeight;
    private int mWidth;
    private int mHeight;
    /**
     * Height difference treated as the navigation bar showing or hiding; onSizeChanged takes only
     * a change of exactly this size as is and otherwise keeps the larger height.
     */
    private int navigationBarHeight;
    private TextView mOverlayTextView;



    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;

    }

    public CarIndexBar(Context context) {
        this(context, null);
    }

    public CarIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The two paints differ only in color, so a highlighted letter keeps the same size and
     * position as the unhighlighted ones.
     */
    private void init(Context context) {
        mIndexItems = new ArrayList<>();
        mIndexItems.addAll(Arrays.asList(DEFAULT_INDEX_ITEMS));
        mTextSize = 30;
        mTextColor = context.getResources().getColor(R.color.font_gary);
        mTextTouchedColor = context.getResources().getColor(R.color.color_333333);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);


        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(mTextSize);
        mTouchedPaint.setColor(mTextTouchedColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mIndexItems.size(); i++) {
            String indexItem = mIndexItems.get(i);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // (bottom - top) / 2 - bottom equals -(top + bottom) / 2, so the text box's vertical
            // center lands on the slot center, mItemHeight / 2 + mItemHeight * i + mTopMargin.
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2;
            float textWidth = mPaint.measureText(indexItem);
            float xPos = (mWidth - textWidth) / 2;
            float yPos = mItemHeight / 2 + baseline - fontMetrics.bottom + mItemHeight * i + mTopMargin;
            canvas.drawText(indexItem, xPos, yPos, i == mCurrentIndex ? mTouchedPaint : mPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth=getWidth();
        // Example with navigationBarHeight 120: going from 1800 to 1680 sets mHeight to 1680,
        // while going from 1800 to 1000 keeps max(getHeight(), oldh) = 1800, so other shrinks do
        // not squeeze the slots. On first layout oldh is 0, so the new height is taken.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            mHeight = h;
        } else {
            mHeight = Math.max(getHeight(), oldh);
        }
        if (mIndexItems.size() == 0) {
            mItemHeight = 0;
        } else {
            // This is integer division: a height of 1000 with 26 items gives 38, not 38.46, and
            // the 12 leftover pixels become a top margin of 6 on the next line.
            mItemHeight = mHeight / mIndexItems.size();
        }
        mTopMargin = (mHeight - mItemHeight * mIndexItems.size()) / 2;
    }
    @Override
    public boolean performClick() {
        return super.performClick();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int size = mIndexItems.size();
                // Example: y 100, mTopMargin 6 and mItemHeight 38 give 94 / 38 = 2, the third
                // item. Touches above or below the slots clamp to the first or last item.
                int index = (int) ((y - mTopMargin) / mItemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // The index >= 0 and index < size checks matter for an empty list, where
                // mItemHeight is 0 and the clamp can leave -1 or 0 with size 0. Without a listener
                // nothing is selected, and an unchanged index does not notify again during a drag.
                if (mOnIndexChangedListener != null && index >= 0 && index < size && index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(index));
                    }
                    mOnIndexChangedListener.onIndexChanged(mIndexItems.get(index), index);
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture, including MOVE and UP, coming to
        // this view.
        return true;
    }

    public CarIndexBar setOverlayTextView(TextView overlayTextView) {
        mOverlayTextView = overlayTextView;
        return this;
    }

    public CarIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
        return this;
    }
    /**
     * mItemHeight and mTopMargin are recomputed here from the current height, so a list of a
     * different length is laid out at once.
     */
    public void setNewData(String [] list_index) {
        mIndexItems.clear();
        mIndexItems.addAll(Arrays.asList(list_index));
        if (mIndexItems.size() == 0) {
            mItemHeight = 0;
        } else {
            mItemHeight = mHeight / mIndexItems.size();
        }
        mTopMargin = (mHeight - mItemHeight * mIndexItems.size()) / 2;
        invalidate();
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
