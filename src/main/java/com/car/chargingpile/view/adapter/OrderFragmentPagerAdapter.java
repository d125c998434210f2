/*
 * Pages through a fixed list of fragments with optional tab titles.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the current page's fragment; the others go no
 * further than started.
 */
package com.car.chargingpile.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] titles;
    public OrderFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, String[] mTitles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentList = fragmentList;
        this.titles = mTitles;

    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list falls back to the first fragment.
        return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Given titles are read by position directly, so they need at least as many entries as
        // there are fragments. Null or empty titles give no page title.
        if (titles != null && titles.length>0){
            return titles[position];
        }
        return null;
    }
}
