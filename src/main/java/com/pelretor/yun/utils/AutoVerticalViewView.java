package com.pelretor.yun.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A vertical ticker: one line at a time, each scrolling up out of view as the next comes in.
 * Built in code, so it needs no layout of its own.
 */
public class AutoVerticalViewView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the lines. Each line stays three seconds; delaySeconds holds back the first scroll
     * by that many extra seconds, so tickers set up together (1, 2 and 3 on the home page) do not
     * scroll in step. A single line stays still.
     */
    public void setViews(List<AutoVerticalViewDataData> data, int delaySeconds) {
        removeCallbacks(startFlippingTask);
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            addView(buildLine(data.get(i), i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (getChildCount() > 1) {
            postDelayed(startFlippingTask, Math.max(0, delaySeconds) * 1000L);
        }
    }

    private final Runnable startFlippingTask = new Runnable() {
        @Override
        public void run() {
            startFlipping();
        }
    };

    private View buildLine(AutoVerticalViewDataData item, final int position) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        int gap = Utils.dip2px(getContext(), 6);
        if (!TextUtils.isEmpty(item.label)) {
            TextView label = text(item.label);
            label.setTextColor(Color.parseColor("#3474C6"));
            label.setPadding(0, 0, gap, 0);
            line.addView(label);
        }
        if (item.icon != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.icon);
            int size = Utils.dip2px(getContext(), 16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = gap;
            line.addView(icon, lp);
        }
        TextView content = text(item.content);
        content.setTextColor(Color.parseColor("#333333"));
        line.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return line;
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the index of the tapped line in the list given to setViews.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
