/*
 * Device tab that asks for status 2 and passes the station id through to the shared device
 * fragment.
 */
package com.car.chargingpile.view.fragment.devices;

public class ChaDevicesFragment extends BaseDevicesFragment{

    public ChaDevicesFragment(){
    }

    public ChaDevicesFragment(int stationId){
        super(stationId);
    }
    @Override
    public int getStatus() {
        return 2;
    }
}
