// Stand-in for the AMap location SDK (com.amap.api.location), which needs its servers/GPS and no registry here serves: only what this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
