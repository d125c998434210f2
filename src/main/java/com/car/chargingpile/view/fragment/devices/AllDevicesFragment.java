/*
 * Device tab that asks for status 0 and passes the station id through to the shared device
 * fragment.
 */
package com.car.chargingpile.view.fragment.devices;

public class AllDevicesFragment extends BaseDevicesFragment{

    public AllDevicesFragment(){
    }

    public AllDevicesFragment(int stationId){
        super(stationId);
    }
    @Override
    public int getStatus() {
        return 0;
    }
}
