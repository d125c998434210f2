/*
 * Request that carries only a station id, set through a chainable setter; the id is 0 until set.
 */
package com.car.chargingpile.bean.req;

public class CollectionStationReq {
    public int getStationId() {
        return stationId;
    }

    public CollectionStationReq setStationId(int stationId) {
        this.stationId = stationId;
        return this;
    }

    private int stationId;
}
