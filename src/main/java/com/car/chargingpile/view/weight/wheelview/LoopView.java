/*
 * Keeps the whole wheel state in one float, scrollPos. Drags add the finger's movement to it, and
 * flings hand it to an OverScroller whose position computeScroll copies back each frame. onDraw
 * maps scrollPos to the rows around the centre line. A release without a fling, or the end of a
 * fling, calls snap, which animates scrollPos to the nearest multiple of itemHeight. When that
 * animation ends, settle wraps the index into range and fires the listener. The flinging and
 * snapping flags tell computeScroll which animation just ended, so it knows whether to snap next
 * or to settle.
 */
package com.car.chargingpile.view.weight.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping wheel picker: a vertical list of text items that wraps around, with the selected item
 * centred between two divider lines. Dragging and flinging scroll it; when it comes to rest it
 * snaps to the nearest item and reports that item's index to the LoopListener. setPosition moves
 * the wheel without notifying the listener.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.0f;
    private static final int SNAP_DURATION_MS = 200;

    private final List<String> items = new ArrayList<>();
    private LoopListener listener;
    private Paint outerPaint;
    private Paint centerPaint;
    private Paint linePaint;
    private float textSizePx;
    private float widthFactor = 1f;
    private float itemHeight;
    /** Scroll position in pixels; item i is centred when it equals i * itemHeight (modulo wrap). */
    private float scrollPos;
    private int selected;
    private OverScroller scroller;
    private GestureDetector gestureDetector;
    private boolean flinging;
    private boolean snapping;

    public LoopView(Context context) {
        super(context);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(0xFFAFAFAF);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(0xFF313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xFFC5C5C5);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        applyTextSize(16);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or snap where it is, and asks the parent not to
                // intercept, so an enclosing scrolling container cannot take over the drag.
                scroller.forceFinished(true);
                flinging = false;
                snapping = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous finger y minus the current one, so moving the finger
                // up increases scrollPos and brings later items to the centre.
                scrollPos += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // The velocity is negated to keep that same sign. Limits of half the int range
                // leave the fling effectively unbounded, because the index wraps anyway.
                scroller.fling(0, Math.round(scrollPos), 0, (int) -velocityY, 0, 0,
                        Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    /** Replaces the items (copied); the selection is kept, clamped into the new range. */
    public void setArrayList(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Example: a selection of 9 with a new list of 5 items becomes 4; an empty list resets it
        // to 0.
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(selected, items.size() - 1));
        stopAt(selected);
        requestLayout();
    }

    /** Centres the item at position (wrapped into range) without calling the listener. */
    public void setPosition(int position) {
        // With items present, wrap maps any int into range: -1 with 5 items gives 4, and 12 gives
        // 2. With no items, negative positions become 0 and the value is clamped later by
        // setArrayList.
        selected = items.isEmpty() ? Math.max(0, position) : wrap(position);
        stopAt(selected);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        applyTextSize(size);
        stopAt(selected);
        requestLayout();
    }

    /** Multiplies the preferred width (widest item's text width) when the size is not fixed. */
    public void setWidthFactor(float widthFactor) {
        this.widthFactor = widthFactor;
        requestLayout();
    }

    private void applyTextSize(float sp) {
        // scaledDensity includes the user's font scale. At density 2 and scale 1, 16 sp gives 32
        // px text and 64 px rows.
        textSizePx = sp * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(textSizePx);
        outerPaint.setTextSize(textSizePx);
        itemHeight = textSizePx * LINE_SPACING;
    }

    private void stopAt(int index) {
        if (scroller != null) {
            scroller.forceFinished(true);
        }
        flinging = false;
        snapping = false;
        scrollPos = index * itemHeight;
        invalidate();
    }

    /**
     * Needs a non-empty list, because % by zero throws. Adding n before the second % turns
     * negative remainders positive.
     */
    private int wrap(int index) {
        int n = items.size();
        return ((index % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        centerPaint.setTextSize(textSizePx);
        float maxText = 0;
        for (String s : items) {
            maxText = Math.max(maxText, centerPaint.measureText(s == null ? "" : s));
        }
        // Preferred width is the widest item times widthFactor, plus one text size of space on
        // each side. Example: widest 100 px, factor 1, 32 px text gives 164 px plus padding.
        int w = (int) (maxText * widthFactor + 2 * textSizePx) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release that started a fling is left to computeScroll, which snaps when the fling
        // ends; any other release snaps at once.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            if (scroller.isFinished()) {
                if (flinging) {
                    flinging = false;
                    snap();
                } else if (snapping) {
                    snapping = false;
                    settle();
                }
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /** Scrolls to the nearest whole item, then settles there. */
    private void snap() {
        if (items.isEmpty() || itemHeight <= 0) {
            return;
        }
        // Rounds to the nearest row, then to whole pixels for the scroller. With 64 px rows,
        // scrollPos 150 gives row 2 and target 128, a 22 px move back.
        int target = Math.round(Math.round(scrollPos / itemHeight) * itemHeight);
        int start = Math.round(scrollPos);
        if (target == start) {
            settle();
            return;
        }
        snapping = true;
        scroller.startScroll(0, start, 0, target - start, SNAP_DURATION_MS);
        postInvalidateOnAnimation();
    }

    private void settle() {
        // Takes the index from scrollPos, then resets scrollPos to the wrapped index so it stays
        // small after long spins. With 64 px rows and 5 items, scrollPos 448 gives row 7, index 2
        // and scrollPos 128.
        selected = wrap(Math.round(scrollPos / itemHeight));
        scrollPos = selected * itemHeight;
        invalidate();
        if (listener != null) {
            listener.onItemSelect(selected);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty() || itemHeight <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cx = (left + right) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left, cy - itemHeight / 2f, right, cy - itemHeight / 2f, linePaint);
        canvas.drawLine(left, cy + itemHeight / 2f, right, cy + itemHeight / 2f, linePaint);

        float halfSpan = itemHeight * VISIBLE_ITEMS / 2f;
        // base is the row at or just before the centre, and offset (0 up to itemHeight) is how far
        // the wheel has moved past it. floor keeps this correct for negative scrollPos: -10 with
        // 64 px rows gives base -1 and offset 54.
        int base = (int) Math.floor(scrollPos / itemHeight);
        float offset = scrollPos - base * itemHeight;
        // Rows -4 to 4 around base cover the seven visible rows plus one partly scrolled-in row at
        // each edge. Rows farther than halfSpan from cy are skipped.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            float y = cy + i * itemHeight - offset;
            float dist = Math.abs(y - cy);
            if (dist > halfSpan) {
                continue;
            }
            // Text shrinks and fades with distance from the centre: a row at the edge (ratio 1) is
            // drawn at 75% size and alpha 76, the centre row at full size and alpha 255.
            float ratio = dist / halfSpan;
            Paint paint = dist < itemHeight / 2f ? centerPaint : outerPaint;
            paint.setTextSize(textSizePx * (1f - 0.25f * ratio));
            paint.setAlpha((int) (255 * (1f - 0.7f * ratio)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            String text = items.get(wrap(base + i));
            canvas.drawText(text == null ? "" : text, cx, y - (fm.ascent + fm.descent) / 2f, paint);
        }
        centerPaint.setAlpha(255);
        outerPaint.setAlpha(255);
    }
}
