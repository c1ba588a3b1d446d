/*
 * Registered as a page-change listener, the indicator redraws its text only in onPageSelected. The
 * constructor and setCount call that method too, so the text is current before any page change.
 * The scroll callbacks do nothing.
 */
package com.pelretor.yun.widget.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A banner's text indicator: the text of the shown page, or "n/count" where no texts are given.
 */
public class TextPagerIndicator extends AppCompatTextView implements ViewPager.OnPageChangeListener {

    private final List<String> texts;
    private int count;

    public TextPagerIndicator(Context context, List<String> texts, int position) {
        super(context);
        this.texts = texts;
        setTextColor(Color.WHITE);
        setBackgroundColor(0x66000000);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        // 8dp converted by screen density, for example 16px at density 2, with half that above and
        // below.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        // Without texts, count is still 0 here, so the text stays empty until setCount.
        onPageSelected(position);
    }

    public void setCount(int count) {
        this.count = count;
        // Resets to the first page, for example setCount(5) shows "1/5".
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        if (texts != null && !texts.isEmpty()) {
            // The modulo wraps larger positions: with 3 texts, position 4 shows texts.get(1).
            setText(texts.get(position % texts.size()));
        } else {
            // Position is zero-based, so position 2 with count 5 shows "3/5".
            setText(count == 0 ? "" : (position + 1) + "/" + count);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
