// Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: only what this app calls.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen list: the located city (or the locating/failed state) followed by the hot cities. A tap on
 * a city closes the dialog and reports it; "取消" or back reports onCancel.
 */
public class CityPickerDialogFragment extends DialogFragment {
    static final int LOCATING = 123;
    static final int SUCCESS = 132;
    static final int FAILURE = 321;

    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private int locateState;
    private final List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private LinearLayout list;

    void setup(boolean enableAnimation, LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener listener) {
        this.enableAnimation = enableAnimation;
        this.locatedCity = locatedCity;
        this.locateState = locatedCity == null ? LOCATING : SUCCESS;
        if (hotCities != null) this.hotCities.addAll(hotCities);
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null && enableAnimation) window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, "取消", 16);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        bar.addView(cancel);
        TextView title = text(context, "选择城市", 18);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        fillList();
        if (savedInstanceState == null && locateState == LOCATING && listener != null) listener.onLocate();
        return root;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onCancel();
    }

    void locationChanged(LocatedCity location, int state) {
        locatedCity = location;
        locateState = state;
        if (list != null) fillList();
    }

    /**
     * Lists only the located city and the hot cities; the library's picker also lists every city
     * from its bundled database, with a search box and a letter index.
     */
    private void fillList() {
        Context context = list.getContext();
        list.removeAllViews();
        list.addView(section(context, "当前定位城市"));
        TextView located;
        if (locateState == SUCCESS && locatedCity != null) {
            located = cityRow(context, locatedCity, 0);
        } else if (locateState == FAILURE) {
            located = text(context, "定位失败，点击重试", 16);
            located.setOnClickListener(v -> {
                locationChanged(null, LOCATING);
                if (listener != null) listener.onLocate();
            });
        } else {
            located = text(context, "正在定位...", 16);
        }
        list.addView(located);
        if (!hotCities.isEmpty()) list.addView(section(context, "热门城市"));
        for (int i = 0; i < hotCities.size(); i++) {
            list.addView(cityRow(context, hotCities.get(i), i + 1));
        }
    }

    private TextView cityRow(Context context, City city, int position) {
        TextView row = text(context, city.getName(), 16);
        row.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onPick(position, city);
        });
        return row;
    }

    private static TextView section(Context context, String title) {
        TextView view = text(context, title, 13);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(0xFFF4F4F4);
        return view;
    }

    private static TextView text(Context context, String value, int sp) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        return view;
    }
}
