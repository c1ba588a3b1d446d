package com.talrebex.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlelix.adapter.BottomSheetListAdapter;
import com.dorlelix.model.BottomSheetListItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelretor.yun.utils.Utils;

import java.util.List;

/**
 * 切换账号: a bottom sheet listing the accounts stored on this device, the current one ticked. A
 * tap ticks the row and tells the listener, which switches to that account.
 */
public class ChangeBottomSheetDialog {
    private final BottomSheetDialog dialog;
    private final ListView listView;
    private BottomSheetItemClickListener listener;

    public ChangeBottomSheetDialog(Context context) {
        dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("切换账号");
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, Utils.dip2px(context, 14), 0, Utils.dip2px(context, 14));
        layout.addView(title);
        listView = new ListView(context);
        layout.addView(listView);
        dialog.setContentView(layout);
    }

    public void init(List<BottomSheetListItem> items) {
        BottomSheetListAdapter adapter = new BottomSheetListAdapter(dialog.getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            if (listener != null) {
                listener.onBottomSheetItemClick(items.get(position));
            }
        });
    }

    public void setOnItemClickListener(BottomSheetItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
