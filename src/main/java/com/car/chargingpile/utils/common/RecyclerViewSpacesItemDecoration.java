/*
 * Gives every item of a RecyclerView the same left, top, right and bottom pixel offsets, read once
 * from a map at construction.
 */
package com.car.chargingpile.utils.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Adds fixed pixel offsets around every item. Keys: "top_decoration", "bottom_decoration",
 * "left_decoration", "right_decoration"; a missing key means no offset on that side.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    /**
     * All four sides are read here, so later changes to the map do not affect this decoration.
     */
    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        top = value(spaces, TOP_DECORATION);
        bottom = value(spaces, BOTTOM_DECORATION);
        left = value(spaces, LEFT_DECORATION);
        right = value(spaces, RIGHT_DECORATION);
    }

    private static int value(HashMap<String, Integer> spaces, String key) {
        // A null map, or a missing or null entry, gives 0. A map holding only bottom 10, for
        // example, yields offsets (0, 0, 0, 10).
        Integer v = spaces == null ? null : spaces.get(key);
        return v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom in that order, unlike the top-first order of the
        // fields.
        outRect.set(left, top, right, bottom);
    }
}
