/*
 * Pager whose pages and tab titles both come from the caller. getItem and getCount read the
 * fragment list, and getPageTitle and getCustomView read the title array at the same position.
 * getCustomView inflates a tab view with its count badge hidden.
 */
package com.pelretor.yun.adapter.project;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelretor.yun.R;

import java.util.List;

public class ZcfgAdapter extends FragmentPagerAdapter {
    Activity activity;
    private List<Fragment> fragmentList;

    public ZcfgAdapter(Activity activity,FragmentManager fragmentManager, List<Fragment> list,String[] strings) {
        super(fragmentManager);
        this.activity = activity;
        this.fragmentList = list;
        // Field initializers run before the constructor body, so this argument always replaces the
        // three built-in titles.
        this.strings = strings;
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
    @Override
    public int getCount() {
        // The count follows the list, so the titles array needs at least as many entries as the
        // list has pages, or getPageTitle throws.
        return fragmentList.size();
    }
    private String[] strings = {"信息公示", "区域评估","告知承诺制"};

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }

    public View getCustomView(int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.zz_wyb_tablayout_title_item, null);
        TextView tv = view.findViewById(R.id.tv);
        View numTv = view.findViewById(R.id.numTv);
        numTv.setVisibility(View.GONE);
        tv.setText(strings[position]);
        return view;
    }
}
