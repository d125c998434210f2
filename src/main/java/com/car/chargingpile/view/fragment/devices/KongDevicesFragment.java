/*
 * Device tab that asks for status 1 and passes the station id through to the shared device
 * fragment.
 */
package com.car.chargingpile.view.fragment.devices;

public class KongDevicesFragment extends BaseDevicesFragment{

    public KongDevicesFragment(){
    }

    public KongDevicesFragment(int stationId){
        super(stationId);
    }
    @Override
    public int getStatus() {
        return 1;
    }
}
