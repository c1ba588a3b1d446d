/*
 * Pager adapter that serves pre-built fragments and their titles by position, and builds custom
 * tab views from the same titles. The page count is the size passed in, not the list length. That
 * size must not exceed the length of the fragment list or of the title array, or getItem and
 * getPageTitle index past the end.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelretor.yun.R;

import java.util.List;

public class FourDetailAdapter extends FragmentPagerAdapter {
    int NUM_ITEMS = 0;
    private String[] strings = null;
    private List<Fragment> fragmentList;
    Activity activity;

    public FourDetailAdapter(Activity activity, FragmentManager fm, List<Fragment> fragmentList, int size, String[] strings) {
        super(fm);
        this.activity = activity;
        this.fragmentList = fragmentList;
        NUM_ITEMS = size;
        this.strings = strings;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }


    /**
     * Each call inflates a new view, which the caller attaches to a tab.
     */
    public View getCustomView(int position) {


        View view = LayoutInflater.from(activity).inflate(R.layout.zz_wyb_tablayout_title_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(strings[position]);

        // The listener runs after a layout pass, reads the measured width and fixes it, then
        // removes itself so later layouts leave the width alone.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv.setWidth(tv.getWidth()); // pin the width once laid out
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return view;
    }

    /**
     * The custom view of tab position with a mark beside its title: tv_type holds the title,
     * tv_red_hot the mark.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_red_hot_item, null);
        ((TextView) view.findViewById(R.id.tv_type)).setText(strings[position]);
        return view;
    }
}
