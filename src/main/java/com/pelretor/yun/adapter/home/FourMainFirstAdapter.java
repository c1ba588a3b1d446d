/*
 * Pager adapter that serves fragments and titles by position. It writes each fragment the pager
 * actually instantiates back into the shared list, so callers holding that list reach the pages
 * shown. The page count is the size given, which must not exceed the length of the list or of the
 * titles.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelretor.yun.R;

import java.util.List;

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

  /**
   * A page that the system re-created is the one shown, not the list's new one, so the list
   * takes its place and the screen's search reaches the page that is shown.
   */
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    // This changes the caller's list in place.
    fragmentList.set(position, fragment);
    return fragment;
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

    // The count view in the shared tab layout is hidden, so these tabs show only their title.
    View numTv = view.findViewById(R.id.numTv);
    numTv.setVisibility(View.GONE);

    return view;
  }
}
