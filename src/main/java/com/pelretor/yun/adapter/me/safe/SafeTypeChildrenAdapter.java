/*
 * Binds a two-level checklist of evaluation categories. Each parent row rebuilds its child rows on
 * every bind by inflating item_safe_type_abc into a LinearLayout. isSelect holds a parent's
 * expanded state, and isChecked holds the check state of parents and children. Checking or
 * unchecking a parent applies to all its children. Unchecking a child also unchecks its parent,
 * but checking a child leaves the parent as it is. Each check change calls notifyDataSetChanged,
 * so every row redraws from the flags.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.SafeTypeBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;

import java.util.List;

/**
 *
 * 安全考评资料适配器
 */
public class SafeTypeChildrenAdapter extends BaseQuickAdapter<SafeTypeBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only to convert dp values into pixels.
     */
    Activity activity;

    public SafeTypeChildrenAdapter(Activity activity) {
        super(R.layout.item_safe_type_children);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeTypeBean.DataBean item) {


        LinearLayout ll_item = helper.getView(R.id.ll_item);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (helper.getLayoutPosition() != 0) {
            lp.topMargin = Utils.dip2px(activity, 10);
        } else {
            lp.topMargin = Utils.dip2px(activity, 0);
        }
        // Parent rows are inset 12dp on both sides, with a 10dp gap above every row but the first.
        lp.leftMargin = Utils.dip2px(activity, 12);
        lp.rightMargin = Utils.dip2px(activity, 12);
        ll_item.setLayoutParams(lp);

        final LinearLayout ll = helper.getView(R.id.rv_file);
        // Child views are inflated anew on each bind, so the old ones must be removed first;
        // otherwise a recycled holder would show duplicate children.
        ll.removeAllViews();

        final ImageView iv_check = helper.getView(R.id.iv_check);
        final TextView tv_name = helper.getView(R.id.tv_name);
        ImageView btnLouDongSuo = helper.getView(R.id.btnLouDongSuo);
        final ImageView iv = helper.getView(R.id.iv);
        LinearLayout ll_item_child = helper.getView(R.id.ll_item_child);
        tv_name.setText(item.Name);
        // The expanded state is restored from isSelect, so a row keeps its open or closed look
        // after scrolling.
        ll.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
        iv.setBackgroundResource(item.isSelect ? R.mipmap.icon_arrow_fd : R.mipmap.icon_arrow_fz);

        // The arrow toggles only this row's visibility and flag, with no notify; the change
        // survives a rebind because the line above reads isSelect.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect) {
                    item.isSelect = false;
                    ll.setVisibility(View.GONE);
                    iv.setBackgroundResource(R.mipmap.icon_arrow_fz);
                } else {
                    item.isSelect = true;
                    ll.setVisibility(View.VISIBLE);
                    iv.setBackgroundResource(R.mipmap.icon_arrow_fd);
                }

            }
        });

        if (item.isChecked) {
            iv_check.setBackgroundResource(R.mipmap.icon_check_paufu);
        } else {
            iv_check.setBackgroundResource(R.mipmap.icon_check_check_not);
        }

        //点击联动结构数据
        ll_item_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyLog.e(item.isChecked + "");

                // Toggling a parent copies its new state to every child. This assumes Children is
                // non-null whenever HasChildren is true.
                if (item.isChecked) {
                    item.isChecked = false;
                    if (item.HasChildren) {
                        for (int i = 0; i < item.Children.size(); i++) {
                            item.Children.get(i).isChecked = false;
                        }
                    }
                    iv_check.setBackgroundResource(R.mipmap.icon_check_check_not);
                    // Rebinding all rows redraws each child's check icon from the flags just
                    // changed.
                    notifyDataSetChanged();
                } else {
                    item.isChecked = true;
                    if (item.HasChildren) {
                        for (int i = 0; i < item.Children.size(); i++) {
                            item.Children.get(i).isChecked = true;
                        }
                    }
                    iv_check.setBackgroundResource(R.mipmap.icon_check_paufu);
                    notifyDataSetChanged();

                }


            }
        });

        if (item.HasChildren) {
            List<SafeTypeBean.DataBean.Childrens> list = item.Children;
            iv.setVisibility(View.VISIBLE);

            //为每个子项生成一个布局
            for (int i = 0; i < list.size(); i++) {
                // Inflating with no parent drops the layout's root params, so explicit params with
                // a 36dp left indent are set on each child view.
                View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_safe_type_abc, null);
                LinearLayout.LayoutParams lp_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp_1.leftMargin = Utils.dip2px(activity, 36);
                childView.setLayoutParams(lp_1);
                ImageView iv_item_check = childView.findViewById(R.id.safe_iv);
                LinearLayout ll_child_item = childView.findViewById(R.id.ll_child_item);
                TextView tv_name_data = childView.findViewById(R.id.tv_item_name);
                tv_name_data.setText(list.get(i).Name);

                if (list.get(i).isChecked) {
                    iv_item_check.setBackgroundResource(R.mipmap.icon_check_paufu);
                } else {
                    iv_item_check.setBackgroundResource(R.mipmap.icon_check_check_not);
                }

                // A separate local copy of the loop index is captured by the listener, which needs
                // a value that does not change after the loop moves on.
                int j = i;

                View.OnClickListener clickListener_tv;
                ll_child_item.setOnClickListener(clickListener_tv = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unchecking a child also unchecks the parent; checking it sets only the
                        // child. For example, with a checked parent and two children, tapping
                        // child 1 twice leaves child 1 checked and the parent unchecked.
                        if (list.get(j).isChecked) {
                            MyLog.e(list.get(j).isChecked + "safe_iv");
                            list.get(j).isChecked = false;
                            iv_item_check.setBackgroundResource(R.mipmap.icon_check_check_not);
                            item.isChecked = false;
                            iv_check.setBackgroundResource(R.mipmap.icon_check_check_not);
                            notifyDataSetChanged();
                        } else {
                            MyLog.e(list.get(j).isChecked + "safe_iv");
                            list.get(j).isChecked = true;
                            iv_item_check.setBackgroundResource(R.mipmap.icon_check_paufu);
                            notifyDataSetChanged();
                        }
                    }
                });

                // Children are added at their list index, so the on-screen order matches Children.
                ll.addView(childView, i);
            }
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so rows without children stay
            // aligned with expandable ones.
            iv.setVisibility(View.INVISIBLE);
        }
    }
}
