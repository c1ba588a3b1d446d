/*
 * Shows a vertical list of logout steps in a RecyclerView, each row with a title, time,
 * description, status icon and connecting line. onBindViewHolder reads one LogoutStepItem and sets
 * the line's visibility, the layout's gravity and, from the status code, the icon and line color.
 * The holder records the layout's gravity from inflation once, so rows with an id other than 1 can
 * restore it after recycling.
 */
package com.dorlelix.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlelix.R;
import com.dorlelix.model.LogoutStepItem;

import java.util.List;

public class LogoutStepAdapter extends RecyclerView.Adapter<LogoutStepAdapter.ViewHolder> {
    private List<LogoutStepItem> mData;

    public LogoutStepAdapter(List<LogoutStepItem> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LogoutStepItem logoutStepItem = mData.get(position);
        holder.titleView.setText(logoutStepItem.getTitle());
        holder.timeView.setText(logoutStepItem.getTime());
        holder.descView.setText(logoutStepItem.getDesc());
        // The item with id 1 hides its line and aligns to the top. Every other row restores the
        // gravity saved in the holder, because a recycled holder may last have shown id 1.
        if (logoutStepItem.getId() == 1){
            holder.lineView.setVisibility(View.GONE);
            holder.line_layout.setGravity(Gravity.TOP);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.line_layout.setGravity(holder.lineGravity);
        }
        // Statuses 0, 1 and 2 each set an icon and a line color. Any other value sets neither, so
        // the holder keeps whatever it showed before.
        switch (logoutStepItem.getStatus()) {
            case 0:
                holder.iconView.setImageResource(R.drawable.ic_logout_step_wait);
                holder.lineView.setBackgroundColor(Color.parseColor("#E9E9E9"));
                break;
            case 1:
                holder.iconView.setImageResource(R.drawable.ic_logout_step_ing);
                holder.lineView.setBackgroundColor(Color.parseColor("#FFCA3A"));
                break;
            case 2:
                holder.iconView.setImageResource(R.drawable.ic_logout_step_finish);
                holder.lineView.setBackgroundColor(Color.parseColor("#44E79F"));
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_logout_step_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView timeView;
        private final TextView descView;
        private final View lineView;
        private final ImageView iconView;
        private final LinearLayout line_layout;
        private final int lineGravity;

        private ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_time);
            timeView = itemView.findViewById(R.id.tv_check_type);
            descView = itemView.findViewById(R.id.tv_desc);
            lineView = itemView.findViewById(R.id.line);
            iconView = itemView.findViewById(R.id.iv_img);
            line_layout = itemView.findViewById(R.id.line_layout);
            // Read once when the holder is created, before any bind changes the gravity, so this
            // is the layout's own value.
            lineGravity = line_layout.getGravity();
        }
    }
}
