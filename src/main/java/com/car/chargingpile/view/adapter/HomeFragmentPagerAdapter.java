/*
 * Pages over a fixed fragment list with optional titles, using the resume-only-current behavior so
 * that only the visible fragment is resumed.
 */
package com.car.chargingpile.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] titles;

    public HomeFragmentPagerAdapter(FragmentManager fm, List<Fragment> list,
                                    String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentList = list;
        this.titles = titles;

    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {

        // A position past the end falls back to the first fragment rather than throwing.
        if (position < mFragmentList.size()) {
            return mFragmentList.get(position);
        }
        return mFragmentList.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles array gives no tab titles. Otherwise titles is indexed by
        // position, so it needs as many entries as the fragment list.
        if (titles == null || titles.length <= 0) {
            return null;
        } else {
            return titles[position];
        }
    }
}
