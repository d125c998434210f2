// Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: only what this app calls.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    /** The picker was closed without a pick. */
    void onCancel();

    /** The picker needs a location; answer with CityPicker.locateComplete(). */
    void onLocate();
}
