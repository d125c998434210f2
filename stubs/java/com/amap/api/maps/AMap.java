// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose renderer is native code no registry here serves: only what this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/** The map state behind a MapView: its camera and marker-click listener; the MapView holds the marker views. */
public class AMap {
    public interface OnMarkerClickListener {
        /** Return true when the click is handled. */
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private OnMarkerClickListener onMarkerClickListener;
    private CameraUpdate camera;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mapView.addMarkerView(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        mapView.removeMarkerViews();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Moves at once (there is no animation to run) and re-places the marker views. */
    public void animateCamera(CameraUpdate update) {
        camera = update;
        mapView.requestLayout();
    }

    CameraUpdate getCamera() {
        return camera;
    }

    void markerClicked(Marker marker) {
        if (onMarkerClickListener != null) onMarkerClickListener.onMarkerClick(marker);
    }
}
