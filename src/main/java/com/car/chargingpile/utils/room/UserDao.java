/*
 * Declares the queries and writes Room supports for the user table: insert, delete by whole
 * objects or a list, update by primary key, and reads that filter on useraccount, on
 * Phonenumberone or on both. Every read returns a list, so a missing match gives an empty list
 * rather than null.
 */
package com.car.chargingpile.utils.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserDao {
    //1、插入用户数据
    @Insert
    void insertUsers(User... users);
    //2、删除用户数据
    @Delete
    void deleteUsers(User... users);
    //3 删除用户数据
    @Delete
    void deleteUsers(List<User> users);
    //4、修改用户数据
    @Update
    int updateUsers(User user);
    //5、获取所有用户数据
    @Query("SELECT * FROM user")
    List<User> loadAllUsers();

    /**
     * Both conditions must hold, so a row is returned only when the account and the phone number
     * belong to the same user.
     */
    @Query("SELECT * FROM user WHERE useraccount = :useraccount AND Phonenumberone = :Phonenumberone")
    List<User> loadAllUsersByPhoneAndUserName(String useraccount,String Phonenumberone);

    @Query("SELECT * FROM user WHERE useraccount = :useraccount")
    List<User> loadAllUsersByUserName(String useraccount);

    @Query("SELECT * FROM user WHERE Phonenumberone = :Phonenumberone")
    List<User> loadAllUsersByPhone(String Phonenumberone);
}
