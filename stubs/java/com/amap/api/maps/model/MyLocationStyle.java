// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose renderer is native code no registry here serves: only what this app calls.
package com.amap.api.maps.model;

/**
 * Options for the my-location layer. This map surface has no such layer (and the app never hands a
 * style to a map), so the options are accepted and not kept.
 */
public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
