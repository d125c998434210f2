/*
 * A vertical, centred stack with a text label above a triangle icon. The text, colour and size
 * come from XML attributes read once in the constructor. After that, the setters change only the
 * inner TextView or the icon's visibility.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.chargingpile.R;

public class MyTextView extends LinearLayout {


    //文字
    private String text;
    //文字颜色
    private int textColor;
    //文字大小
    private float textSize;

    private TextView textView;
    private ImageView imageView;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        // Indices 0, 1 and 2 follow the order of the attributes in the MyTextView styleable, so
        // reordering them there shifts these reads. Missing values give null text, red and 15sp.
        text = typedArray.getString(0);
        textColor = typedArray.getColor(1, Color.parseColor("#ff0000"));
        // getDimension returns pixels, and the 15sp default is converted to pixels as well, so
        // textSize always holds a px value.
        textSize = typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics()));
        typedArray.recycle();
        initView(context);
    }


    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setText(text);
        // The PX unit matches the pixel value stored at construction; passing it as sp would scale
        // it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.icon_triangle_1);
        addView(textView);
        addView(imageView);
    }


    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(float size) {
        // The one-argument TextView.setTextSize treats size as sp, unlike the px used at
        // construction, so setTextSize(15) gives the same size as the 15sp default.
        textView.setTextSize(size);
    }

    public void setImageIsVisible(boolean b) {
        if (b) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the text does not move when the
            // icon is hidden.
            imageView.setVisibility(View.INVISIBLE);
        }
    }


}
