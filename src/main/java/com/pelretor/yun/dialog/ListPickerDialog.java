/*
 * Builds its whole view tree in code: a title-less dialog with a scrollable column of item rows
 * above a separate cancel row, whose window is sized after it shows. setItems fills both the row
 * views and the items list that getItem reads, so the position a click reports indexes the same
 * list, and calling setItems again rebuilds both together. Row clicks, the cancel row and
 * cancellation all go to the one ListPickerListener given at construction.
 */
package com.pelretor.yun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelretor.yun.listener.ListPickerListener;
import com.pelretor.yun.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A centred list of choices, width pixels wide, with a cancel row at the bottom. Rows, the cancel
 * row and back or an outside tap report to the listener; the listener dismisses.
 */
public class ListPickerDialog extends Dialog {

    /**
     * Gets onPopItemClick for rows and onCancleClick for the cancel row and for cancellation; kept
     * in a field so rows that setItems adds later can reach it.
     */
    private final ListPickerListener listener;
    /**
     * Window width in pixels, applied only in show(), not when the views are built.
     */
    private final int width;
    /**
     * Holds only the item rows; the cancel row sits in root outside the ScrollView, so it stays in
     * place while the list scrolls.
     */
    private final LinearLayout itemsLayout;
    /**
     * Kept parallel to the children of itemsLayout: entry i is the text of row i.
     */
    private final List<String> items = new ArrayList<>();

    public ListPickerDialog(Context context, ListPickerListener listener, int width) {
        super(context);
        this.listener = listener;
        this.width = width;
        // Has to run before setContentView, since Dialog only accepts window features before its
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 1 px bottom margin under each white row and through the gap
        // above the cancel row.
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(itemsLayout);
        // Height 0 with weight 1 gives the ScrollView whatever height the cancel row leaves, so
        // when show() caps the window the list scrolls instead of pushing the cancel row out of
        // view.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView cancelTv = PubilcListWindow.row(context, "取消");
        cancelTv.setOnClickListener(v -> listener.onCancleClick(ListPickerDialog.this));
        LinearLayout.LayoutParams cancelParams = rowParams();
        // This gap is counted again in show()'s height sum; the two must change together.
        cancelParams.topMargin = Utils.dip2px(context, 6);
        root.addView(cancelTv, cancelParams);
        setContentView(root);
        // Back and an outside tap cancel the dialog and reach the same callback as the cancel row,
        // so the listener cannot tell them apart.
        setOnCancelListener(dialog -> listener.onCancleClick(ListPickerDialog.this));
    }

    /**
     * 300 dp wide, the width that the callers who give one give.
     */
    public ListPickerDialog(Context context, ListPickerListener listener) {
        this(context, listener, Utils.dip2px(context, 300));
    }

    /**
     * One height for item and cancel rows; show() assumes exactly this height when it adds up the
     * window size.
     */
    private LinearLayout.LayoutParams rowParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getContext(), 48));
    }

    /**
     * Replaces the rows; position i in the callbacks is items.get(i).
     */
    public ListPickerDialog setItems(List<String> list) {
        // Copies the strings into this dialog's own list, so later adds or removes on the caller's
        // list do not shift positions.
        items.clear();
        items.addAll(list);
        // Removes the old rows so a second call replaces the list rather than appending to it.
        itemsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // A final copy of i for the lambda, which cannot capture the changing loop variable.
            final int position = i;
            TextView tv = PubilcListWindow.row(getContext(), items.get(i));
            tv.setOnClickListener(v -> listener.onPopItemClick(ListPickerDialog.this, position));
            LinearLayout.LayoutParams params = rowParams();
            // Each row's 1 px gap is the divider, and show() adds this pixel for every row.
            params.bottomMargin = 1;
            itemsLayout.addView(tv, params);
        }
        return this;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to items.size() - 1.
     */
    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * The window is width pixels wide and at most two thirds of the screen high.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, leaving only the
            // grey root visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Every row plus the cancel row costs the row height and a 1 px divider, then the gap
            // is added; if dip2px(48) is 144 and dip2px(6) is 18, four items give 5 × 145 + 18 =
            // 743 px.
            int rowsHeight = (items.size() + 1) * (Utils.dip2px(getContext(), 48) + 1) + Utils.dip2px(getContext(), 6);
            // Integer maths, multiplying first: a 2400 px high screen gives 4800 / 3 = 1600 px.
            int maxHeight = getContext().getResources().getDisplayMetrics().heightPixels * 2 / 3;
            // A taller list gets the cap and scrolls; with no items the window is just the cancel
            // row, its divider pixel and the gap.
            window.setLayout(width, Math.min(rowsHeight, maxHeight));
        }
    }
}
