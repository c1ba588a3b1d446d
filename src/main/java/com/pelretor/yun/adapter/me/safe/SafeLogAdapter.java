/*
 * Binds evaluation log entries to item_safe_log rows, copying six fields of each entry into text
 * views and stacking the rows with the same overlapping top margin as the project list.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.SafeBasicInfoBean;
import com.pelretor.yun.utils.Utils;

/**
 * 安全考评日志适配器
 */
public class SafeLogAdapter extends BaseQuickAdapter<SafeBasicInfoBean.ListBean.TBKPLOGBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;

    public SafeLogAdapter(Activity activity) {
        super(R.layout.item_safe_log);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeBasicInfoBean.ListBean.TBKPLOGBean item) {

        LinearLayout ll_item = helper.getView(R.id.ll_item);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The first row has no offset, and every later row is pulled up by 15dp to overlap the
        // previous card.
        if (helper.getLayoutPosition() != 0) {
            lp.topMargin = Utils.dip2px(activity, -15);
        } else {
            lp.topMargin = Utils.dip2px(activity, 0);
        }
        ll_item.setLayoutParams(lp);

        // The view ids do not match what they show: tv_by_pingfen receives USERNAME and
        // tv_pingfen_people receives the date.
        TextView tv_name = helper.getView(R.id.tv_dept_name);
        TextView tv_pid_type = helper.getView(R.id.tv_pid_type);
        TextView tv_type = helper.getView(R.id.tv_type);

        TextView tv_category = helper.getView(R.id.tv_category);
        TextView tv_by_pingfen = helper.getView(R.id.tv_by_pingfen);
        TextView tv_pingfen_people = helper.getView(R.id.tv_pingfen_people);

        tv_name.setText(item.KPZGBMNAME);
        tv_pid_type.setText(item.CHKTYPENAME);
        tv_type.setText(item.OPRTYPENAME);
        tv_category.setText(item.DATATYPENAME);
        tv_by_pingfen.setText(item.USERNAME);
        // Only the first ten characters of DATE are shown; a null DATE or one shorter than ten
        // characters throws here.
        tv_pingfen_people.setText(item.DATE.substring(0, 10));

    }
}
