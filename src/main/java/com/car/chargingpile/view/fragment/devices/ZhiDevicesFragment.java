/*
 * Device tab that asks for status 3 and passes the station id through to the shared device
 * fragment.
 */
package com.car.chargingpile.view.fragment.devices;

public class ZhiDevicesFragment extends BaseDevicesFragment{

    public ZhiDevicesFragment(){
    }

    public ZhiDevicesFragment(int stationId){
        super(stationId);
    }
    @Override
    public int getStatus() {
        return 3;
    }
}
