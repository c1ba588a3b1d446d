/*
 * Pager of six fixed pages, with titles from a built-in array and custom tab views. Pages come
 * from the list passed in. instantiateItem writes back into that list whichever fragment the
 * FragmentManager actually returns, so the list holds the same objects as the pages on screen.
 * getCustomView builds each tab's title view and fixes its width after the first layout.
 */
package com.pelretor.yun.adapter.qualifications;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelretor.yun.R;

import java.util.List;

public class WybAdapter extends FragmentPagerAdapter {
    Activity activity;
    private List<Fragment> fragmentList;

    public WybAdapter(Activity activity, FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.activity = activity;
        // The list is kept by reference and changed by instantiateItem; it must hold at least six
        // entries.
        this.fragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * A page that the system re-created is the one shown, not the list's new one, so the list
     * takes its place and the screen's search reaches the page that is shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentList.set(position, fragment);
        return fragment;
    }
    /**
     * Fixed page count, matching the six titles in strings.
     */
    static final int NUM_ITEMS = 6;

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
    private String[] strings = {"全部事项", "行政许可", "行政检查","行政奖励","其他行政权力","公共服务"};

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }

    public View getCustomView(int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.zz_wyb_tablayout_title_item, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(strings[position]);
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // On the first layout pass the measured width is read and set back as a fixed
                // width, so later text or style changes do not resize the tab. The listener then
                // removes itself, so this runs once per view.
                int w = tv.getWidth();
                tv.setWidth(w);
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return view;
    }
}
