package com.pelretor.yun.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices that rises from the bottom of the screen over a dimmed background, with a
 * cancel row under it. Rows and cancel only report to the listener; the listener dismisses.
 * Tapping the dimmed area dismisses without a callback.
 */
public class PubilcListWindow extends PopupWindow {

    private final Activity activity;
    private final OnPopListItemListener listener;
    private final LinearLayout itemsLayout;
    private final List<String> dataList = new ArrayList<>();

    public PubilcListWindow(Activity activity, OnPopListItemListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(v -> dismiss());

        itemsLayout = new LinearLayout(activity);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        // Shows through the 1 px gaps between the white rows as dividers.
        itemsLayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(itemsLayout);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancelTv = row(activity, "取消");
        cancelTv.setOnClickListener(v -> listener.onCancleClick(PubilcListWindow.this));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dip2px(activity, 50));
        cancelParams.topMargin = Utils.dip2px(activity, 8);
        root.addView(cancelTv, cancelParams);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * One row of a list dialog: centred dark text on white (ListPickerDialog's rows too).
     */
    static TextView row(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    /**
     * Replaces the rows; position i in the callbacks is list.get(i).
     */
    public PubilcListWindow setListData(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        itemsLayout.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            final int position = i;
            TextView tv = row(activity, dataList.get(i));
            tv.setOnClickListener(v -> listener.onPopItemClick(PubilcListWindow.this, position));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.dip2px(activity, 50));
            params.bottomMargin = 1;
            itemsLayout.addView(tv, params);
        }
        return this;
    }

    public String getDataPositionStr(int position) {
        return dataList.get(position);
    }

    /**
     * Shown over the activity's window. Nothing is shown once the activity is finishing.
     */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
