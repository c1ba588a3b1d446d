/*
 * Drives the guide pager from the pages array. The adapter builds an ImageView for a page when the
 * pager asks for it and removes it when the pager drops it. Each page change runs choosePoint,
 * which keeps the four indicator points and both buttons in step with the position. The button
 * handler either steps back one page or writes guideState "1" to shared preferences before opening
 * MainActivity; WelcomeActivity reads that value to decide between the guide and MainActivity.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.SharedPrefUtil;

/**
 * The first-run guide: four pages with an indicator point each. The back button turns to the
 * previous page; the start button, shown on the last page, marks the guide as seen and opens
 * MainActivity.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.point1)
    ImageView point1;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.point3)
    ImageView point3;
    @BindView(R.id.point4)
    ImageView point4;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.btn_start)
    Button btn_start;

    /**
     * The points array in choosePoint has four entries, so an image added here needs a matching
     * point view, or its page gets no indicator.
     */
    int[] pages = {R.mipmap.xm_guide01, R.mipmap.xm_guide02, R.mipmap.xm_guide03, R.mipmap.xm_guide04};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(pages[position]);
                // The pager shows only what instantiateItem has attached, so the view must be
                // added here.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView above when the pager releases a page beyond its offscreen
                // range.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                choosePoint(position);
            }
        });
        // ViewPager does not call onPageSelected for the initial page, so page 0's points and
        // buttons are set here by hand.
        choosePoint(0);
    }

    /**
     * Colours the point of the current page and shows the buttons that fit it.
     */
    private void choosePoint(int position) {
        ImageView[] points = {point1, point2, point3, point4};
        for (int i = 0; i < points.length; i++) {
            if (i == position) {
                // Only the current point is tinted, and every other point loses any earlier tint,
                // so one point stays coloured after each change.
                points[i].setColorFilter(getResources().getColor(R.color.f3474C6));
            } else {
                points[i].clearColorFilter();
            }
        }
        // For example, on page 0 back is hidden and start is hidden; on page 3 (pages.length - 1)
        // both show.
        btn_back.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        btn_start.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back is hidden on page 0, so this button never asks for an index below 0.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                break;
            case R.id.btn_start:
                // Written before leaving, so the next launch's check in WelcomeActivity reads "1"
                // and opens MainActivity directly.
                SharedPrefUtil.getInstance(this).putString("guideState", "1");
                startActivity(new Intent(this, MainActivity.class));
                // Finishing takes the guide off the back stack, so back from MainActivity doesn't
                // return to it.
                finish();
                break;
        }
    }
}
