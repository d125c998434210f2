// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose renderer is native code no registry here serves: only what this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** A camera move: fit these bounds into the view, keeping padding pixels free at every edge. */
public class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
