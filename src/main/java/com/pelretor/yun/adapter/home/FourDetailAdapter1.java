package com.pelretor.yun.adapter.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the fragments handed to setFragments, one page each; without them it has no pages.
 * The tabs' titles are the callers' custom views.
 */
public class FourDetailAdapter1 extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FourDetailAdapter1(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
