// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose renderer is native code no registry here serves: only what this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

/**
 * A plain map surface without tiles: each marker is an ImageView of its icon, placed by projecting its
 * position into the camera's bounds (its bottom centre on the point). Tapping one reports it to the
 * AMap's marker-click listener.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    void addMarkerView(final Marker marker) {
        ImageView view = new ImageView(getContext());
        if (marker.getOptions().getIcon() != null) view.setImageBitmap(marker.getOptions().getIcon().getBitmap());
        view.setTag(marker);
        view.setOnClickListener(v -> map.markerClicked(marker));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeMarkerViews() {
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        CameraUpdate camera = map.getCamera();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng point = ((Marker) child.getTag()).getPosition();
            float x = width / 2f, y = height / 2f;
            if (camera != null && point != null) {
                LatLngBounds b = camera.bounds;
                int pad = camera.padding;
                double lngSpan = b.northeast.longitude - b.southwest.longitude;
                double latSpan = b.northeast.latitude - b.southwest.latitude;
                if (lngSpan > 0) x = (float) (pad + (point.longitude - b.southwest.longitude) / lngSpan * (width - 2 * pad));
                if (latSpan > 0) y = (float) (pad + (b.northeast.latitude - point.latitude) / latSpan * (height - 2 * pad));
            }
            int l = Math.round(x - child.getMeasuredWidth() / 2f), t = Math.round(y - child.getMeasuredHeight());
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }
}
