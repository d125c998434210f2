/*
 * A battery-style progress widget that inflates an image backed by a ClipDrawable together with a
 * percent label. setProgress keeps the clipped fill and the label text in step.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.chargingpile.R;

public class MyProgress extends FrameLayout {

    private TextView tv_progress;
    private ClipDrawable clipDrawable;

    public MyProgress(@NonNull Context context) {
        this(context,null);
    }

    public MyProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progress, null);
        ImageView imageView = view.findViewById(R.id.iv_dianliang);
        tv_progress = view.findViewById(R.id.tv_progress);
        addView(view);
        // The cast requires the iv_dianliang image in layout_progress to carry a ClipDrawable; any
        // other drawable type throws ClassCastException here.
        clipDrawable = (ClipDrawable) imageView.getDrawable();
    }

    public void setProgress(int progress) {
        tv_progress.setText(progress+"%");
        // ClipDrawable levels run from 0 to 10000, so a percent from 0 to 100 is multiplied by
        // 100. For example, 45 becomes 4500 and reveals 45% of the image.
        clipDrawable.setLevel(progress*100);
    }

}
