/*
 * Holds a region's code, name and initials and can be passed through the Android Parcel mechanism.
 * writeToParcel and the CREATOR must stay in step: they write and read the same three fields in
 * the same order (int, then two strings).
 */
package com.car.chargingpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityBean implements Parcelable {
    /**
     * Rebuilds a bean by reading code, name, initials in exactly the order writeToParcel writes
     * them. Swapping or adding a field on one side only would read the wrong values or fail.
     */
    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            CityBean bean = new CityBean();
            bean.setRegionCode(in.readInt());
            bean.setRegionName(in.readString());
            bean.setInitials(in.readString());

            return bean;
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
    private int regionCode;
    private String regionName;
    private String initials;

    public int getRegionCode() {
        return regionCode;
    }

    public CityBean setRegionCode(int regionCode) {
        this.regionCode = regionCode;
        return this;
    }

    public String getRegionName() {
        return regionName;
    }

    public CityBean setRegionName(String regionName) {
        this.regionName = regionName;
        return this;
    }

    public String getInitials() {
        return initials;
    }

    public CityBean setInitials(String initials) {
        this.initials = initials;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that createFromParcel depends on.
        dest.writeInt(regionCode);
        dest.writeString(regionName);
        dest.writeString(initials);
    }
}
