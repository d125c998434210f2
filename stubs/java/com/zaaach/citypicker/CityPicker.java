// Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: only what this app calls.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

/** Builder that shows the city list dialog in an activity's FragmentManager. */
public class CityPicker {
    private static final String TAG = "CityPicker";
    private final FragmentManager fragmentManager;
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment previous = fragmentManager.findFragmentByTag(TAG);
        if (previous != null) ft.remove(previous);
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setup(enableAnimation, locatedCity, hotCities, onPickListener);
        dialog.show(ft, TAG);
    }

    /** Reports a location result to the picker currently shown (state 132 = success, 321 = failure). */
    public void locateComplete(LocatedCity location, int state) {
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        if (shown instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) shown).locationChanged(location, state);
        }
    }
}
