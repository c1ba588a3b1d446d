package com.pelretor.yun.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelretor.yun.utils.MyLog;

/**
 * A vertical LinearLayoutManager for lists whose adapter data is replaced while a layout pass is
 * pending (setList after a refresh, addData after load more). RecyclerView then throws
 * IndexOutOfBoundsException ("Inconsistency detected"); that pass is skipped and logged, and the
 * next one lays out the new data.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            MyLog.e("WrapContentLinearLayoutManager: " + e.getMessage());
        }
    }
}
