/*
 * Supplies a ViewPager with one page per URL. Each page is an ImageView created when the pager
 * asks for it, added to the pager's container and filled by Glide with center-cropped scaling. The
 * same view is removed when the pager destroys the page.
 */
package com.pelretor.yun.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner pages: one cropped image per URL.
 */
public class BannerAdapter extends PagerAdapter {

    private final List<String> urls;

    public BannerAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's view itself as its key object, so identity is the
        // whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide fills the view once the image has loaded, and the view is added right away, so the
        // page is empty until then.
        Glide.with(container.getContext()).load(urls.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
