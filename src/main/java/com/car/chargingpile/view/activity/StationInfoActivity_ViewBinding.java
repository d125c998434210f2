/*
 * Connects StationInfoActivity's view fields to the views in its layout and sends clicks on seven
 * views to the activity's single onClick method. The constructor looks up each view by id under a
 * root view and stores it in the activity. For each clickable view it also keeps its own
 * reference, so unbind can later detach the listener. unbind undoes all of this, must follow the
 * constructor, and may run only once.
 */
package com.car.chargingpile.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.chargingpile.R;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.SuperTextView;

public class StationInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private StationInfoActivity target;

    /**
     * These seven fields hold only the clickable views, so unbind can remove their listeners;
     * tv_service has no activity field, so its only reference is here.
     */
    private View view2131231248;
    private View view2131231237;
    private View view2131231251;
    private View view2131231249;
    private View view2131231183;
    private View view2131230782;
    private View view2131230888;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole window
     * content.
     */
    public StationInfoActivity_ViewBinding(StationInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below captures it.
     */
    public StationInfoActivity_ViewBinding(final StationInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // missing, so a layout without the view fails here rather than later with a
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view2131231237 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one is
        // handled; every listener passes the clicked view to target.onClick, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step and throws if the view is missing
        // or of another class.
        target.si_tv_name = Utils.findRequiredViewAsType(source, R.id.si_tv_name, "field 'si_tv_name'", TextView.class);
        target.si_tv_score = Utils.findRequiredViewAsType(source, R.id.si_tv_score, "field 'si_tv_score'", TextView.class);
        target.si_tv_area = Utils.findRequiredViewAsType(source, R.id.si_tv_area, "field 'si_tv_area'", TextView.class);
        target.si_tv_area2 = Utils.findRequiredViewAsType(source, R.id.si_tv_area2, "field 'si_tv_area2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.si_tv_jili, "field 'si_tv_jili' and method 'onClick'");
        target.si_tv_jili = Utils.castView(view, R.id.si_tv_jili, "field 'si_tv_jili'", TextView.class);
        view2131231249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_devices, "field 'tv_devices' and method 'onClick'");
        target.tv_devices = Utils.castView(view, R.id.tv_devices, "field 'tv_devices'", TextView.class);
        view2131231251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tv_comments' and method 'onClick'");
        target.tv_comments = Utils.castView(view, R.id.tv_comments, "field 'tv_comments'", TextView.class);
        view2131231248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_img_info, "field 'si_img_info' and method 'onClick'");
        target.si_img_info = Utils.castView(view, R.id.si_img_info, "field 'si_img_info'", ImageView.class);
        view2131231183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recy_facili = Utils.findRequiredViewAsType(source, R.id.recy_facili, "field 'recy_facili'", RecyclerView.class);
        // The custom NormalTitleView and SuperTextView classes must match the classes used in the
        // layout, or the cast check throws.
        target.si_titleview = Utils.findRequiredViewAsType(source, R.id.si_titleview, "field 'si_titleview'", NormalTitleView.class);
        target.si_stv_fast = Utils.findRequiredViewAsType(source, R.id.si_stv_fast, "field 'si_stv_fast'", SuperTextView.class);
        target.si_stv_slow = Utils.findRequiredViewAsType(source, R.id.si_stv_slow, "field 'si_stv_slow'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_start_charging, "field 'btn_start_charging' and method 'onClick'");
        target.btn_start_charging = Utils.castView(view, R.id.btn_start_charging, "field 'btn_start_charging'", Button.class);
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound only to the method and gets no activity field.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        view2131230888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything else, so a second call hits
        // the null check and throws.
        StationInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields lets the views be released; after this the activity must not
        // use these fields.
        target.mTvCollect = null;
        target.si_tv_name = null;
        target.si_tv_score = null;
        target.si_tv_area = null;
        target.si_tv_area2 = null;
        target.si_tv_jili = null;
        target.tv_devices = null;
        target.tv_comments = null;
        target.si_img_info = null;
        target.recy_facili = null;
        target.si_titleview = null;
        target.si_stv_fast = null;
        target.si_stv_slow = null;
        target.btn_start_charging = null;

        // Removing each listener drops the anonymous class that still holds the activity.
        view2131231237.setOnClickListener(null);
        view2131231237 = null;
        view2131231249.setOnClickListener(null);
        view2131231249 = null;
        view2131231251.setOnClickListener(null);
        view2131231251 = null;
        view2131231248.setOnClickListener(null);
        view2131231248 = null;
        view2131231183.setOnClickListener(null);
        view2131231183 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131230888.setOnClickListener(null);
        view2131230888 = null;
    }
}
