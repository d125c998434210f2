/*
 * Keeps the logged-in user in memory and mirrors it to the user table. isLogin reads only the
 * in-memory field, so a stored user counts as logged in only after setUser or upDataUser hands it
 * to this manager. setUser never touches the database, whereas upDataUser and deleteDataUser do.
 */
package com.car.chargingpile.manager;

import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.app.MyApp;

import java.util.List;

/***
 * @des 用户管理，用户指定登录操作管理
 */
public class CgUserManager {


    private User user;//用户数据库的Bean

    private static CgUserManager userManager;

    public static CgUserManager getInstance() {
        if (userManager == null) {
            synchronized (CgUserManager.class) {
                if (userManager == null) {
                    userManager = new CgUserManager();
                }
            }
        }
        return userManager;
    }

    public User getUser() {
        return user;
    }

    public CgUserManager setUser(User user) {
        this.user = user;
        return this;
    }

    /**
     * 从数据库删除当前用户并清空内存中的用户
     */
    public void deleteDataUser() {
        if (this.user != null)
            MyApp.getInstance().getAppDatabase().userDao().deleteUsers(this.user);
        // Cleared even when user was already null, so isLogin returns false afterwards in every
        // case.
        this.user = null;
    }

    /**
     * 清空数据库中的用户后插入新用户
     */
    public CgUserManager upDataUser(User user) {
        this.user = user;
        List<User> users = MyApp.getInstance().getAppDatabase().userDao().loadAllUsers();
        // Deleting every stored row first leaves the new user as the only record this method
        // writes.
        if (users != null)
            MyApp.getInstance().getAppDatabase().userDao().deleteUsers(users);

        MyApp.getInstance().getAppDatabase().userDao().insertUsers(user);
        return this;
    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        return user != null;
    }

}
