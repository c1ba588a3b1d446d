package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelretor.yun.R;

import java.util.List;

/**
 * Pager over a fixed fragment list. size must not exceed fragmentList or strings.
 */
public class FourMainFirstAdapter extends FragmentPagerAdapter {
  int NUM_ITEMS = 0;
  private String[] strings = null;
  private List<Fragment> fragmentList;
  Activity activity;

  public FourMainFirstAdapter(Activity activity, FragmentManager fm, List<Fragment> fragmentList, int size, String[] strings) {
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


  public View getCustomView(int position) {
    View view = LayoutInflater.from(activity).inflate(R.layout.zz_wyb_tablayout_title_item, null);
    TextView tv = (TextView) view.findViewById(R.id.tv);
    tv.setText(strings[position]);

    // This tab layout also holds a number badge, which is hidden for these tabs.
    View numTv = view.findViewById(R.id.numTv);
    numTv.setVisibility(View.GONE);

    return view;
  }
}
