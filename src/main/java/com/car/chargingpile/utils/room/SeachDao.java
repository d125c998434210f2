/*
 * Access contract for stored search items: list all, find one by name, update one, and insert or
 * delete items passed one by one or as a list.
 */
package com.car.chargingpile.utils.room;

import java.util.List;

public interface SeachDao {

    List<SeachItem> loadAllSeachItems();

    SeachItem loadAllSeachItemsByName(String name);

    public int updateSeachItem(SeachItem seachItem);

    void insertSeachItem(SeachItem... items);

    void deleteSeachItem(SeachItem... items);

    void deleteSeachItem(List<SeachItem> users);


}
