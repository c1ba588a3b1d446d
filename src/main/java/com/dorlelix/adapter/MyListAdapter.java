/*
 * Builds list rows from ListItem objects, each row with an optional icon, a main label, a
 * right-hand label and a separator line. getView reuses a recycled row's holder, then sets every
 * view from the item. An icon id of 0 means no icon, and a right text color of 0 means the current
 * color is kept.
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
import com.dorlelix.model.ListItem;

import java.util.List;

public class MyListAdapter extends BaseAdapter {
    private Context context;
    private List<ListItem> items;

    public MyListAdapter(Context context, List<ListItem> items) {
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

        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconImageView = convertView.findViewById(R.id.iconImageView);
            viewHolder.textView = convertView.findViewById(R.id.textView);
            viewHolder.rightTextView = convertView.findViewById(R.id.rightTextView);
            viewHolder.lineView = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ListItem item = items.get(position);
        if (item.getIcon() == 0) {
            viewHolder.iconImageView.setVisibility(View.GONE);
        } else {
            // a recycled row may still have the icon hidden
            viewHolder.iconImageView.setVisibility(View.VISIBLE);
            viewHolder.iconImageView.setImageResource(item.getIcon());
        }
        // A color of 0 skips setTextColor, so a recycled row keeps whatever color its previous
        // item set.
        if (item.getRightTextColor() != 0){
            viewHolder.rightTextView.setTextColor(item.getRightTextColor());
        }
        viewHolder.rightTextView.setText(item.getRightText());
        viewHolder.textView.setText(item.getText());
        // getShowLineView must return a View visibility constant such as View.VISIBLE or
        // View.GONE, because it is passed straight to setVisibility.
        viewHolder.lineView.setVisibility(item.getShowLineView());
        return convertView;
    }

    private static class ViewHolder {
        ImageView iconImageView;
        TextView textView;
        TextView rightTextView;
        View lineView;
    }
}
