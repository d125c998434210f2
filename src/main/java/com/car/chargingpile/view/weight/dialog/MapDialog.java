/*
 * Wraps a bottom-anchored Dialog that offers three map choices and passes the id of the tapped
 * TextView to an OnViewClickListener. The constructor only records the default display. builder()
 * inflates the layout, binds the annotated fields through ButterKnife, creates the Dialog and
 * wires the clicks. It must run before show() or disMiss(), which use the dialog field, and it
 * returns this for chaining, e.g. new MapDialog(ctx).builder().show().
 */
package com.car.chargingpile.view.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;

public class MapDialog {
    private Context context;
    private Display display;

    private Dialog dialog;
    @BindView(R.id.ll)
    LinearLayout lLayoutBg;
    @BindView(R.id.tv_gaode)
    TextView tv_gaode;
    @BindView(R.id.tv_baidu)
    TextView tv_baidu;
    @BindView(R.id.tv_tengxun)
    TextView tv_tengxun;
    public OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onViewClick(int viewId);
    }

    public MapDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public MapDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_map_select, null);
        // Binding fills lLayoutBg and the three TextViews by id; every later line of builder()
        // needs them to be non-null.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Unlike the other dialogs here, this one may be closed by tapping outside it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // set dialog appearing from the bottom
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MyDialogTranslate);
        dialog.setContentView(view);

        // adjust container width
        ViewGroup.LayoutParams lLayoutParams = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        lLayoutBg.setLayoutParams(lLayoutParams);

        // Each handler reports its own view id, so the listener compares viewId with
        // R.id.tv_gaode, R.id.tv_baidu or R.id.tv_tengxun. No handler dismisses the dialog, so the
        // caller closes it with disMiss().
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(tv_gaode.getId());
                }
            }
        });

        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(tv_baidu.getId());
                }
            }
        });

        tv_tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(tv_tengxun.getId());
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void disMiss(){
        dialog.dismiss();
    }

    /**
     * The listener is read at click time, so it may be set before or after builder().
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
