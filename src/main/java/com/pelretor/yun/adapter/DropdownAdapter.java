package com.pelretor.yun.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/**
 * The suggestions of an AutoCompleteTextView as the server found them: its filter keeps every
 * item, where ArrayAdapter's would keep only those that start with the typed text.
 */
public class DropdownAdapter extends ArrayAdapter<String> {

    private final List<String> items;

    public DropdownAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
