// Stand-in for the AMap location SDK (com.amap.api.location), which needs its servers/GPS and no registry here serves: only what this app calls.
package com.amap.api.location;

import android.location.Location;

/** A position fix; latitude/longitude come from android.location.Location, plus the city name. */
public class AMapLocation extends Location {
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
