/*
 * Feeds a ViewPager with fragments and page titles by position. getCount returns the separate
 * count field, which starts at 0, rather than the size of the lists. The pager only asks getItem
 * and getPageTitle for positions below count, so fragments and titles must hold at least count
 * entries.
 */
package com.pelretor.yun.adapter.me;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyCertificaterFrostAdapter extends FragmentPagerAdapter{

    int count;

    private List<Fragment> fragments;
    private String[] titles;



    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    protected MyCertificaterFrostAdapter() {
        super(null);
    }
}
