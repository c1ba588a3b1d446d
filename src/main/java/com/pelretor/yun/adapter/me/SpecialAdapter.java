/*
 * Binds a list of items as selectable tags that show each Name in one of three looks. When no name
 * is preselected, a row with Status 0 gets a fixed inactive look and only shows a toast when
 * tapped. Every other row is drawn checked or unchecked by comparing its position with
 * selectedPosition. A tap stores the new position, rebinds every row through notifyDataSetChanged,
 * and hands the bean to the listener. When a name is preselected, rows are styled by matching
 * their Name, and convert attaches no click handler in that branch.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.SpecialBean;
import com.pelretor.yun.utils.Utils;

public class SpecialAdapter extends BaseQuickAdapter<SpecialBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    OnItemSelectListener listener;
    Activity activity;
    /**
     * Selected row in the no-name branch. It starts at 0, so the first row is drawn selected until
     * a tap moves the selection, unless that row has Status 0.
     */
    private int selectedPosition = 0;
    /**
     * When non-empty, it fixes the selection by Name and switches convert to the read-only branch.
     * The shown code sets it only in the constructor.
     */
    private String selectedName;

    public SpecialAdapter(Activity activity, OnItemSelectListener listener, String selectedName) {
        super(R.layout.item_special);
        this.activity = activity;
        this.listener = listener;
        this.selectedName = selectedName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SpecialBean.DataBean bean) {
        LinearLayout topLayout = helper.getView(R.id.top_layout);
        // Captured once per bind; the click handler below uses this value, so it is the position
        // the row had when it was bound.
        final int position = helper.getAdapterPosition();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first row sits flush; every later row gets a 10dp gap above it.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, 10);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0);
        }
        topLayout.setLayoutParams(layoutParams);

        TextView special = helper.getView(R.id.special);

        special.setText(bean.Name);
        if (TextUtils.isEmpty(selectedName)) {
            if (bean.Status == 0) {
                special.setTextColor(activity.getResources().getColor(R.color.textColorWhite));
                special.setBackgroundResource(R.drawable.radius_66cb_9h);
            } else {
                // isCheck is reset together with the look, so after a tap the previously selected
                // bean's flag is cleared when it is rebound.
                if (selectedPosition != position) {
                    bean.isCheck = false;
                    special.setTextColor(activity.getResources().getColor(R.color.font_color_666666));
                    special.setBackgroundResource(R.drawable.radius_44_f4f4f4);
                } else {
                    bean.isCheck = true;
                    special.setTextColor(activity.getResources().getColor(R.color.textColorWhite));
                    special.setBackgroundResource(R.drawable.radius_66_1a7be8);
                }
            }

            special.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.Status == 0) {
                        ToastUtils.showShort("已失效");
                        return;
                    }
                    // notifyDataSetChanged rebinds every row, so the old selection is redrawn
                    // unchecked and the new one checked.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    listener.onItemSelected(bean);
                }
            });
        } else {
            // Rows whose Name differs are drawn unselected but not unchecked here.
            if (selectedName.equals(bean.Name)) {
                bean.isCheck = true;
                special.setTextColor(activity.getResources().getColor(R.color.textColorWhite));
                special.setBackgroundResource(R.drawable.radius_66_1a7be8);
            } else {
                special.setTextColor(activity.getResources().getColor(R.color.font_color_666666));
                special.setBackgroundResource(R.drawable.radius_44_f4f4f4);
            }
        }


    }

    /**
     * Receives the bean of each tap on a row with nonzero Status, in the no-name branch only.
     */
    public interface OnItemSelectListener {
        void onItemSelected(SpecialBean.DataBean bean);
    }
}
