/*
 * A full-width popup with a title above a list of strings. A tap on a row passes its position and
 * text to an optional listener, which is registered through a chainable setter.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.R;
import com.car.chargingpile.view.adapter.SelectBigPopAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectPopBigView extends PopupWindow {

    private RecyclerView recyclerView;
    private SelectBigPopAdapter adapter;
    private TextView Title;
    private OnItemClickListener onItemClickListener;


    public SelectPopBigView(Context context, String title, List<String> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_select_big_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup receives key and touch input ahead of the window underneath.
        setFocusable(true);
        setBackgroundDrawable(null);
        Title = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.recy_select);
        adapter = new SelectBigPopAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A null or empty title keeps whatever text the title view already has in
        // view_pop_select_big_layout.
        if (!TextUtils.isEmpty(title)) {
            Title.setText(title);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made before a listener is set are ignored. The cast holds because the
                // adapter is built from the List<String> passed to the constructor.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, (String) adapter.getItem(position));
                }
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int i, String name);
    }

    /**
     * Returns this so it can be chained after construction, for example new SelectPopBigView(ctx,
     * title, list).setOnItemClickListener(l).
     */
    public SelectPopBigView setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }


}
