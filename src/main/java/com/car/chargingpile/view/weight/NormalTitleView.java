/*
 * A title bar inflated into itself, with a back area, a title and a right slot that shows either
 * text or an image. XML attributes pick the first right-hand content, and setRightText or
 * setRightImage switch it later. Click listeners go on the back and right containers rather than
 * on the inner views.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.common.StringUtils;

public class NormalTitleView extends ConstraintLayout {

    private ConstraintLayout con_back, con_Right;
    private ImageView imageView, RightimageView;
    private Context mContext;
    private TextView title;
    private TextView RightText;

    public NormalTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Passing this as the root attaches the inflated layout directly to this ConstraintLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_normal_title_layout, this);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.NormalTitleView);
        imageView = view.findViewById(R.id.iv_back);
        con_back = view.findViewById(R.id.con_back);
        con_Right = view.findViewById(R.id.con_Right);
        title = view.findViewById(R.id.tv_title);
        RightimageView = view.findViewById(R.id.iv_right);
        RightText = view.findViewById(R.id.tv_right);
        // Styleable indices: 2 is the title, 1 is the right text, and 0 is the right image, read
        // as a drawable resource id.
        String text_title = typedArray.getString(2);
        String text_textView = typedArray.getString(1);
        int src_imageView = typedArray.getResourceId(0, 0);
        // Text wins: if XML sets both a right text and a right image, only the text shows. An id
        // of 0 means no image attribute was given, so with neither attribute the whole right
        // container is GONE and cannot be tapped.
        if (!StringUtils.isEmpty(text_textView)) {
            con_Right.setVisibility(VISIBLE);
            RightText.setVisibility(VISIBLE);
            RightimageView.setVisibility(GONE);
            RightText.setText(text_textView);
        } else if (src_imageView > 0) {
            con_Right.setVisibility(VISIBLE);
            RightText.setVisibility(GONE);
            RightimageView.setVisibility(VISIBLE);
            RightimageView.setImageResource(src_imageView);
        } else {
            con_Right.setVisibility(GONE);
            RightText.setVisibility(GONE);
            RightimageView.setVisibility(GONE);
        }
        title.setText(text_title);
        // Recycled only after every read, because a recycled TypedArray must not be read again.
        typedArray.recycle();
    }

    public void setViewBack(OnClickListener onClickListener) {
        con_back.setOnClickListener(onClickListener);
    }

    public void setViewRight(OnClickListener onClickListener) {
        con_Right.setOnClickListener(onClickListener);
    }

    public void setTitle(String tit) {
        title.setText(tit);
    }

    /**
     * Shows the right container even if XML left it GONE, and hides the image so only one kind of
     * content is visible.
     */
    public void setRightText(String tet) {
        con_Right.setVisibility(VISIBLE);
        RightText.setVisibility(VISIBLE);
        RightimageView.setVisibility(GONE);
        RightText.setText(tet);
    }

    /**
     * The counterpart of setRightText: it shows the image and hides the text.
     */
    public void setRightImage(@DrawableRes int src) {
        con_Right.setVisibility(VISIBLE);
        RightText.setVisibility(GONE);
        RightimageView.setVisibility(VISIBLE);
        RightimageView.setImageResource(src);
    }


}
