/*
 * Supplies rows of an icon and a label from a list of BottomSheetListItem, where each item sets
 * its own icon's visibility. setSelectedPosition rewrites that visibility on every item so only
 * the chosen one is shown, then calls notifyDataSetChanged so the widget calls getView again for
 * the rows on screen.
 */
package com.dorlelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlelix.R;
import com.dorlelix.model.BottomSheetListItem;

import java.util.List;

public class BottomSheetListAdapter extends BaseAdapter {
    private Context context;
    private List<BottomSheetListItem> items;
    /**
     * Holds only the item last bound by getView; it is overwritten on each call and carries
     * nothing from one call to the next.
     */
    private BottomSheetListItem item;

    public BottomSheetListAdapter(Context context, List<BottomSheetListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconImageView = convertView.findViewById(R.id.icon_image_view);
            viewHolder.textView = convertView.findViewById(R.id.text_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        item = items.get(position);
        viewHolder.iconImageView.setImageResource(item.getImageId());
        viewHolder.textView.setText(item.getText());
        viewHolder.iconImageView.setVisibility(item.getVisible());

        return convertView;
    }
    
    /**
     * position must be in range, or items.get throws IndexOutOfBoundsException after every item
     * has already been hidden.
     */
    public void setSelectedPosition(int position) {
        // 隐藏所有选项的勾勾
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisible(View.GONE);
        }

        // 显示被选中选项的勾勾
        items.get(position).setVisible(View.VISIBLE);

        // 刷新列表
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        ImageView iconImageView;
        TextView textView;
    }
}
