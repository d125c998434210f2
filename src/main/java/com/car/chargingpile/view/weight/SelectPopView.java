/*
 * A popup sized to its content that lists strings. Tapping a row passes its position and text to a
 * listener set through a chainable setter. It works like SelectPopBigView but has no title and
 * wraps its width.
 */
package com.car.chargingpile.view.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.chargingpile.R;
import com.car.chargingpile.view.adapter.SelectPopAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectPopView extends PopupWindow {

    private RecyclerView recyclerView;
    private SelectPopAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public SelectPopView(Context context, List<String> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_select_layout, null);
        setContentView(view);
        // The width follows the widest row instead of the screen.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(null);
        recyclerView = view.findViewById(R.id.recy_select);
        adapter = new SelectPopAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps are dropped while no listener is set. getItem returns an element of the
                // constructor's list of strings, which makes the cast valid.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, (String) adapter.getItem(position));
                }
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int i,String name);
    }

    /**
     * Returns the popup itself, so the listener can be set in the same expression that creates it.
     */
    public SelectPopView setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }




}
