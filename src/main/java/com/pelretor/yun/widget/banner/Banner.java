/*
 * Shows pages in a ViewPager that fills the frame, with an optional indicator pinned to the bottom
 * and told the page count. autoReady() sets a BannerDefaultAdapter over image paths and starts the
 * turn runnable, which moves to the next page every DELAY ms. Attaching and detaching the view
 * start and stop that cycle, so it runs only while the banner is in a window.
 */
package com.pelretor.yun.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelretor.yun.widget.banner.indicator.TextPagerIndicator;

import java.util.List;

/**
 * A banner: a ViewPager of pages with an indicator along its bottom. autoReady() fills it from
 * image paths and turns the page every few seconds while it is shown.
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between page turns, and before the first one.
     */
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private TextPagerIndicator indicator;
    private boolean isDefaultIndicator = true;
    private boolean autoPlay;

    /**
     * Always reposts itself, even with one page or no adapter, so the cycle keeps going until
     * removeCallbacks and picks up an adapter set later.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // With 3 pages, page 2 turns to (2 + 1) % 3 = 0, back to the first.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setIsDefaultIndicator(boolean isDefaultIndicator) {
        this.isDefaultIndicator = isDefaultIndicator;
        return this;
    }

    public Banner setPagerIndicator(TextPagerIndicator pagerIndicator) {
        // Unhooks and removes the old indicator so only one listens and shows.
        if (indicator != null) {
            viewPager.removeOnPageChangeListener(indicator);
            removeView(indicator);
        }
        indicator = pagerIndicator;
        viewPager.addOnPageChangeListener(indicator);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public Banner setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // A default indicator is made only when none is set; call setIsDefaultIndicator(false)
        // before this to avoid it.
        if (indicator == null && isDefaultIndicator) {
            setPagerIndicator(new TextPagerIndicator(getContext(), null, 0));
        }
        if (indicator != null) {
            // The count reaches the indicator only here, so an indicator set after setAdapter has
            // none until the next setAdapter.
            indicator.setCount(adapter.getCount());
        }
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner autoReady(List<String> paths, IBannerImageLoader loader, BannerDefaultAdapter.OnBannerClickListener listener) {
        setAdapter(new BannerDefaultAdapter(paths, loader, listener));
        autoPlay = true;
        // Removing first keeps repeated calls from running two cycles at once.
        removeCallbacks(turn);
        // When detached, onAttachedToWindow starts the cycle instead.
        if (isAttachedToWindow()) {
            postDelayed(turn, DELAY);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            postDelayed(turn, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoPlay stays true, so reattaching restarts the cycle.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
