/*
 * Describes one row of the SeachItem table: an int key that the database assigns when it is left
 * at 0, plus three nullable text columns whose Java field names differ from the column names given
 * in ColumnInfo. The getters and setters read and write the same public fields that the DAO
 * accesses directly.
 */
package com.car.chargingpile.utils.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SeachItem")
public class SeachItem {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "seach_item")
    public String seachItem;

    @ColumnInfo(name = "seach_expand1")
    public String seachexpand1;

    @ColumnInfo(name = "seach_expand2")
    public String seach_expand2;

    public String getSeachItem() {
        return seachItem;
    }

    public void setSeachItem(String seachItem) {
        this.seachItem = seachItem;
    }

    public String getSeachexpand1() {
        return seachexpand1;
    }

    public void setSeachexpand1(String seachexpand1) {
        this.seachexpand1 = seachexpand1;
    }

    public String getSeach_expand2() {
        return seach_expand2;
    }

    public void setSeach_expand2(String seach_expand2) {
        this.seach_expand2 = seach_expand2;
    }
}
