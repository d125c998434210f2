/*
 * A text view that recolours and resizes ranges of characters in its own text. At construction it
 * reads one colour range and one size range from XML, keeps the text in textMsg and applies both
 * spans. setColor, setSize and setColors later rebuild the spans from textMsg, replacing any
 * styling set before. The range fields are shared between these methods, and setColors leaves them
 * holding its last model's values.
 */
package com.car.chargingpile.view.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.car.chargingpile.R;

/**
 * 局部字体颜色及大小设置
 */
@SuppressLint("ResourceType")
public class SuperTextView extends AppCompatTextView {

    private int color;

    /**
     * The multiplier for RelativeSizeSpan; a value of 0 means no size span is applied.
     */
    private float size;

    /**
     * The number of characters resized, starting at startSize.
     */
    private int sizeCount;

    private int startColor;

    /**
     * The number of characters coloured, starting at startColor; a value of 0 means no colour span
     * is applied.
     */
    private int colorCount;

    private int startSize;

    /**
     * The source text for every rebuild. Spans are built from this, not from the text currently
     * shown.
     */
    private String textMsg;

    public SuperTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        // Indices follow the attribute order in the SuperTextView styleable: 0 colour, 1
        // colorCount, 2 size, 3 sizeCount, 4 startColor, 5 startSize. Defaults of 0 mean no span
        // is applied.
        size = typedArray.getFloat(2, 0);
        startColor = typedArray.getInteger(4, 0);
        colorCount = typedArray.getInteger(1, 0);
        color = typedArray.getColor(0, 0);
        sizeCount = typedArray.getInteger(3, 0);
        startSize = typedArray.getInteger(5, 0);
        typedArray.recycle();
        // The XML text is captured once here. Later setText calls do not update textMsg; only
        // setTextMsg does.
        textMsg = getText().toString();
        setSuperSpan();
    }

    @SuppressLint("WrongConstant")
    private void setSuperSpan() {
        if (TextUtils.isEmpty(textMsg)) {
            return;
        }
        SpannableString spannableString = new SpannableString(textMsg);
        // A range is applied only when its end fits the text. With 10 characters, start 6 and
        // count 4 ends at 10 and is coloured, but count 5 is skipped. With INCLUSIVE_EXCLUSIVE,
        // text inserted at the range's start joins the span and text at its end does not.
        if (this.colorCount != 0 && this.startColor + colorCount <= textMsg.length()) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, startColor, startColor + colorCount, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Checks size rather than sizeCount, so a non-zero size alone turns the size span on.
        if (this.size != 0 && this.startSize + sizeCount <= textMsg.length()) {
            RelativeSizeSpan relativeSize = new RelativeSizeSpan(size);
            spannableString.setSpan(relativeSize, startSize, startSize + sizeCount, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);
    }


    @SuppressLint("WrongConstant")
    private void setMoreColor(ColorModel... colorModel) {
        if (TextUtils.isEmpty(textMsg)) {
            return;
        }
        SpannableString spannableString = new SpannableString(textMsg);
        for (ColorModel model : colorModel) {
            this.color = model.getColor();
            this.colorCount = model.getColorCount();
            this.startColor = model.getStartColor();
            if (this.colorCount != 0 && this.startColor + colorCount <= textMsg.length()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, startColor, startColor + colorCount, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        this.setText(spannableString);
    }

    public void setTextMsg(String textMsg) {
        // Only stores the text; it appears once setColor, setSize or setColors rebuilds the spans.
        this.textMsg = textMsg;
    }

    /**
     * setSuperSpan rebuilds both spans, so the current size range is applied again along with the
     * new colour range.
     */
    public void setColor(int color, int startColor, int colorCount) {
        this.color = color;
        this.startColor = startColor;
        this.colorCount = colorCount;
        setSuperSpan();
    }

    public void setSize(float size, int startSize, int sizeCount) {
        this.size = size;
        this.startSize = startSize;
        this.sizeCount = sizeCount;
        setSuperSpan();
    }

    /**
     * A negative start makes setSpan throw. The exception is caught and printed before setText
     * runs, so the previous text stays on screen.
     */
    public void setColors(ColorModel... model) {
        try {
            setMoreColor(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one colour range: its colour, first character index and length, with setters that
     * return the model for chaining.
     */
    public static class ColorModel {

        int color;

        int startColor;

        int colorCount;

        public ColorModel(int color, int startColor, int colorCount) {
            this.color = color;
            this.startColor = startColor;
            this.colorCount = colorCount;
        }

        public int getColor() {
            return color;
        }

        public ColorModel setColor(int color) {
            this.color = color;
            return this;
        }

        public int getStartColor() {
            return startColor;
        }

        public ColorModel setStartColor(int startColor) {
            this.startColor = startColor;
            return this;
        }

        public int getColorCount() {
            return colorCount;
        }

        public ColorModel setColorCount(int colorCount) {
            this.colorCount = colorCount;
            return this;
        }
    }


}
