/*
 * Backs a GridView of text choices. setData, or its aliases setItems and setNames, copies the
 * labels in. getView builds one centered TextView cell per label and gives the cell at
 * selectedPosition the highlight colors. After setDetails, each cell's label also gets a count:
 * the number of detail entries whose FBID matches that cell's id. setSelectedPosition does not
 * refresh the grid, so the caller must call notifyDataSetChanged for the highlight to move.
 */
package com.pelretor.yun.adapter.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.RectificationDetailBean;
import com.pelretor.yun.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a GridView (majors, certificate types): one cell each, the selected one
 * highlighted. The screen keeps the selected index and hands it back with setSelectedPosition.
 * With setDetails, each cell also counts the photos of its category.
 */
public class MajorGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Filled by copying in setData, so later changes to the caller's list do not reach the grid.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * -1 matches no cell, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;
    private List<Integer> ids;
    private List<RectificationDetailBean.ListBean.TBZXJCDETAILSBean> details;

    public MajorGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        // Clearing first makes setData a full replace; a null list leaves the grid empty.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<String> data) {
        setData(data);
    }

    public void setNames(List<String> data) {
        setData(data);
    }

    /** ids.get(i) is the category of cell i; a photo of details counts for the cell of its FBID. */
    public void setDetails(List<Integer> ids, List<RectificationDetailBean.ListBean.TBZXJCDETAILSBean> details) {
        this.ids = ids;
        this.details = details;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setSelection(int position) {
        setSelectedPosition(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView. Padding, gravity, size, text and
        // colors are all set again below, so nothing from the cell's previous position carries
        // over.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Utils.dip2px(context, 8);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(13);
        String text = items.get(position);
        // Only positions that have an id get a count; cells at or beyond ids.size() show the bare
        // label. Example: with labels A and B, ids [3, 7] and details whose FBIDs are 3, 3 and 7,
        // the cells read A(2) and B(1).
        if (ids != null && details != null && position < ids.size()) {
            int count = 0;
            for (RectificationDetailBean.ListBean.TBZXJCDETAILSBean detail : details) {
                if (detail.FBID == ids.get(position)) {
                    count++;
                }
            }
            text += "(" + count + ")";
        }
        cell.setText(text);
        // The selected state is set on the view along with the explicit colors, so anything that
        // reads the view's state sees the same choice.
        boolean selected = position == selectedPosition;
        cell.setSelected(selected);
        cell.setBackgroundColor(context.getResources().getColor(selected ? R.color.f3474C6 : R.color.fF1F7FF));
        cell.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.f33333));
        return cell;
    }
}
