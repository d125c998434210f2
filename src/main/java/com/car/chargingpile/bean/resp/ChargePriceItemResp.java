/*
 * Describes one billing period of a tariff, with electricity, service and total prices as text. It
 * implements both Serializable and Parcelable, so it can be put into an Intent or Bundle either
 * way. The Parcel constructor and writeToParcel move the seven fields in the same order, and that
 * shared order is what keeps parceling correct.
 */
package com.car.chargingpile.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * 计费时段
 */
public class ChargePriceItemResp implements Serializable, Parcelable {
    private String name;// 时段
    private String typeName;// 平/峰/谷
    private int current;// 1 当前时段
    private String electricPrice;
    private String servicePrice;
    private String totalPrice;
    private String moneyStr;

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCurrent() {
        return current;
    }

    public String getElectricPrice() {
        return electricPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public ChargePriceItemResp() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must be added
     * at the same position in both methods.
     */
    protected ChargePriceItemResp(Parcel in) {
        name = in.readString();
        typeName = in.readString();
        current = in.readInt();
        electricPrice = in.readString();
        servicePrice = in.readString();
        totalPrice = in.readString();
        moneyStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(typeName);
        dest.writeInt(current);
        dest.writeString(electricPrice);
        dest.writeString(servicePrice);
        dest.writeString(totalPrice);
        dest.writeString(moneyStr);
    }

    /**
     * The content holds no file descriptors, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs CREATOR to rebuild instances; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<ChargePriceItemResp> CREATOR = new Creator<ChargePriceItemResp>() {
        @Override
        public ChargePriceItemResp createFromParcel(Parcel in) {
            return new ChargePriceItemResp(in);
        }

        @Override
        public ChargePriceItemResp[] newArray(int size) {
            return new ChargePriceItemResp[size];
        }
    };
}
