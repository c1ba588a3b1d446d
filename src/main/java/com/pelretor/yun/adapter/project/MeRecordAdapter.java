/*
 * Pager of four fixed record pages, each titled from a built-in array. Pages come from the list
 * passed in. When the FragmentManager hands back a page it restored, instantiateItem copies the
 * listener from the matching list entry onto it. getCustomView builds the tab view shown in place
 * of the plain title.
 */
package com.pelretor.yun.adapter.project;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelretor.yun.R;
import com.pelretor.yun.fragment.MeRecordFragment;

import java.util.List;

public class MeRecordAdapter extends FragmentPagerAdapter {
    Activity activity;
    private List<Fragment> fragmentList;

    public MeRecordAdapter(Activity activity, FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.activity = activity;
        // The list must hold at least four entries, each a MeRecordFragment, or getItem and
        // instantiateItem throw for the missing or mistyped position.
        this.fragmentList = list;
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * A page that the system re-created is the one shown, not the list's new one, so it takes the
     * new one's listener, and its count still reaches the host.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MeRecordFragment fragment = (MeRecordFragment) super.instantiateItem(container, position);
        fragment.listener = ((MeRecordFragment) fragmentList.get(position)).listener;
        return fragment;
    }
    /**
     * Fixed page count; it must stay in step with strings, which getPageTitle and getCustomView
     * index by position.
     */
    static final int NUM_ITEMS = 4;

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
    /**
     * Tab titles, read by page position 0 to 3.
     */
    private String[] strings = {"不良行为", "良好行为","黑名单记录", "变更记录"};

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings[position];
    }

    public View getCustomView(int position) {
        // Inflated with no parent, so the layout root's own layout attributes are not applied
        // here.
        View view = LayoutInflater.from(activity).inflate(R.layout.zz_wyb_tablayout_title_item, null);
        TextView tv = view.findViewById(R.id.tv);
        View numTv = view.findViewById(R.id.numTv);
        // The count badge is hidden on every tab this adapter builds.
        numTv.setVisibility(View.GONE);
        tv.setText(strings[position]);
        return view;
    }
}
