/*
 * Feeds a view pager with fragments supplied by the caller and gives each of the five pages a
 * fixed title. The title is provided either as plain text through getPageTitle or as an inflated
 * tab view from getCustomView.
 */
package com.pelretor.yun.adapter.qualifications;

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

public class ZZGuideAdapter extends FragmentPagerAdapter {
    /**
     * The page count is fixed at five regardless of the list's size, so the fragment list must
     * hold at least five entries or getItem throws IndexOutOfBoundsException. Positions also index
     * the five titles.
     */
    final static int NUM_ITEMS = 5;

    private String[] strings = {"事项介绍", "申请材料", "办理流程",  "结果样本", "申报材料规范"};
    Activity activity;
    private List<Fragment> fragmentList;

    public ZZGuideAdapter(Activity activity, FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.activity = activity;
        this.fragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }

    public View getCustomView(int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.zz_wyb_tablayout_title_item, null);
        TextView tv = view.findViewById(R.id.tv);
        TextView numTv = view.findViewById(R.id.numTv);
        // The layout's count view is hidden, so these tabs show only the title.
        numTv.setVisibility(View.GONE);
        tv.setText(strings[position]);
        // Once the title has been laid out, its measured width is set as a fixed width. The
        // listener then removes itself, so this runs only once per tab view.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv.setWidth(tv.getWidth());
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
