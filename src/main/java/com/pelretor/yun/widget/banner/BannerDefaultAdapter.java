/*
 * The ViewPager asks getCount for the page total, calls instantiateItem to build and attach a page
 * and destroyItem to detach it. The ImageView made by the loader serves as both the page and its
 * key object. The same paths list is read when a page is made and again when it is tapped.
 */
package com.pelretor.yun.widget.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One image page per path, made and filled by the image loader; a tap reports its position and path.
 */
public class BannerDefaultAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(int position, Object item);
    }

    private final List<String> paths;
    private final IBannerImageLoader loader;
    private final OnBannerClickListener listener;

    public BannerDefaultAdapter(List<String> paths, IBannerImageLoader loader, OnBannerClickListener listener) {
        this.paths = paths;
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem never indexes into it.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the attached ImageView itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = loader.createImageViewView(container.getContext());
        loader.displayImage(container.getContext(), imageView, paths.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The path is read from the list at tap time, at the position fixed when the
                    // page was made.
                    listener.onBannerClick(position, paths.get(position));
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the ImageView added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
