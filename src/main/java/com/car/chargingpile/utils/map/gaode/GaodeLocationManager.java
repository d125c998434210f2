/*
 * Gets the device location through the AMap location client and posts each fix to the default
 * EventBus as an EventBusBean tagged "enent_maplocation". startLocation records privacy consent,
 * releases any earlier client via stopLocation, then creates and starts a new one. The listener
 * stops the client after its first callback, so each start yields one result. The last fix that
 * has a non-empty city is kept as latitude and longitude for the getters.
 */
package com.car.chargingpile.utils.map.gaode;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.MyLocationStyle;
import com.car.chargingpile.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用高德定位服务
 */
public class GaodeLocationManager {

    private AMapLocationClient aMapLocationClient;
    private static GaodeLocationManager gaodeLocationManager;

    /**
     * Both stay 0 until a fix with a city arrives, so callers cannot tell 0,0 from no fix yet.
     */
    private double latitude = 0;
    private double longitude = 0;

    public static GaodeLocationManager getInstance() {
        if (gaodeLocationManager == null) {
            synchronized (GaodeLocationManager.class) {
                if (gaodeLocationManager == null) {
                    gaodeLocationManager = new GaodeLocationManager();
                }
            }
        }

        return gaodeLocationManager;
    }

    public void startLocation(Context context) {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);//定位间隔为2秒

        myLocationStyle.showMyLocation(true);

        {
            try {
                // Consent is recorded before the client is built, and stopLocation frees any
                // earlier client so only one is active.
                AMapLocationClient.updatePrivacyShow(context.getApplicationContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(context.getApplicationContext(), true);
                stopLocation();
                aMapLocationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("vvbb", e + "");
            }
        }

        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                }

                // Posted even when aMapLocation is null or has no city, so subscribers must check
                // it themselves.
                EventBus.getDefault().post(new EventBusBean("enent_maplocation", aMapLocation));

                // Stops and destroys the client after the first callback, making each
                // startLocation a one-shot request.
                GaodeLocationManager.getInstance().stopLocation();
            }
        });
        aMapLocationClient.startLocation();
    }


    /**
     * Does nothing when no client exists; otherwise stops, frees and nulls it so the next
     * startLocation builds a fresh one.
     */
    public void stopLocation() {
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
