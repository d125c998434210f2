/*
 * Singleton front for the search-history table, reached through the app database that MyApp
 * exposes. Every method goes straight to the DAO, so reads reflect stored rows rather than an
 * in-memory copy, and the seachItem field only remembers the last item passed in. insertSeachItem
 * skips names already stored and, once ten rows exist, deletes one before adding; upDataUser
 * instead replaces the whole table with a single item.
 */
package com.car.chargingpile.manager;

import com.car.chargingpile.utils.room.SeachItem;
import com.car.chargingpile.view.app.MyApp;

import java.util.List;

/***
 * @des 搜索记录管理
 */
public class CgSeachManager {


    private SeachItem seachItem;//搜索记录数据库的Bean

    private static CgSeachManager instance;

    public static CgSeachManager getInstance() {
        if (instance == null) {
            synchronized (CgSeachManager.class) {
                if (instance == null) {
                    instance = new CgSeachManager();
                }
            }
        }
        return instance;
    }

    public void deleteAllSeachItem() {
        List<SeachItem> seachItems = MyApp.getInstance().getAppDatabase().seachDao().loadAllSeachItems();
        MyApp.getInstance().getAppDatabase().seachDao().deleteSeachItem(seachItems);
    }

    /**
     * 清空数据库中的搜索记录后插入新数据
     */
    public CgSeachManager upDataUser(SeachItem seachItem) {
        this.seachItem = seachItem;
        List<SeachItem> seachItems = MyApp.getInstance().getAppDatabase().seachDao().loadAllSeachItems();
        // Guards the case where the loader returns null; the insert below still runs, so an empty
        // table ends up with just this item.
        if (seachItems != null)
            MyApp.getInstance().getAppDatabase().seachDao().deleteSeachItem(seachItems);
        MyApp.getInstance().getAppDatabase().seachDao().insertSeachItem(seachItem);
        return this;
    }

    /**
     * 插入新的搜索选项，记录满10条时先删除最早的一条，已存在同名记录则不插入
     */
    public CgSeachManager insertSeachItem(SeachItem seachItem) {
        this.seachItem = seachItem;
        // The duplicate check runs before the trim, so a repeated name removes no item.
        List<SeachItem> seachItems = MyApp.getInstance().getAppDatabase().seachDao().loadAllSeachItems();
        SeachItem existingItem=MyApp.getInstance().getAppDatabase().seachDao().loadAllSeachItemsByName(seachItem.getSeachItem());
        if (existingItem==null) {
            // Example: with 10 stored rows, the element at index 0 of the loaded list is deleted
            // and the new item inserted, leaving 10; with 9 rows nothing is deleted and the count
            // becomes 10.
            if(seachItems!=null&&seachItems.size()>=10)
                MyApp.getInstance().getAppDatabase().seachDao().deleteSeachItem(seachItems.get(0));
            MyApp.getInstance().getAppDatabase().seachDao().insertSeachItem(seachItem);
        }
        return this;
    }

    /**
     * 获取数据库中的搜索集合
     */
    public List<SeachItem> getDataSeachItems() {
        return MyApp.getInstance().getAppDatabase().seachDao().loadAllSeachItems();
    }

}
