package com.car.chargingpile.utils.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in user, kept in the User table and also parsed by Gson from the user info reply.
 * Gson uses the field names; Room uses the column names below, which UserDao_Impl maps by hand.
 * Note the crossing: column "name" holds userName and column "user_name" holds name.
 */
@Entity(tableName = "User")
public class User {
    /**
     * Not generated: the server's user id is the key.
     */
    @PrimaryKey
    public int id;

    @ColumnInfo(name = "name")
    public String userName;//昵称

    @ColumnInfo(name = "user_phone")
    public String phone;

    @ColumnInfo(name = "user_headimageurl")
    public String headImageUrl;

    @ColumnInfo(name = "user_sex")
    public int sex;

    @ColumnInfo(name = "user_dateofbirth")
    public String dateOfBirth;

    @ColumnInfo(name = "user_name")
    public String name;//真实姓名

    @ColumnInfo(name = "user_cartypeid")
    public int carTypeId;

    @ColumnInfo(name = "user_forbidmoney")
    public String forbidMoney;

    @ColumnInfo(name = "user_totalrechargemoney")
    public String totalRechargeMoney;

    @ColumnInfo(name = "user_balance")
    public String balance;

    @ColumnInfo(name = "user_token")
    public String userToken;

    @ColumnInfo(name = "user_couponCount")
    public String couponCount;

    @ColumnInfo(name = "user_inviteLink")
    public String inviteLink;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getInviteLink() {
        return inviteLink;
    }
}
