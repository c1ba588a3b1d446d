/*
 * Binds AllthingModel items into zz_wyb_sub_item cards, each holding one or more zz_wyb_child_item
 * rows built in code. An item with a non-empty lstAffairCloud gets a "含子项" count and one row per
 * sub-item; any other item gets a single row built from its own fields. Each row shows charge,
 * delivery, promised-days and visit-count text. Its bsznTv opens GuideAct with that row's ID as
 * the PARENTID extra.
 */
package com.pelretor.yun.adapter.qualifications;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.qualifications.GuideAct;
import com.pelretor.yun.model.home.AllthingModel;
import com.pelretor.yun.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class WybSubAdapter  extends BaseQuickAdapter<AllthingModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;

    public WybSubAdapter(Activity activity) {
        super(R.layout.zz_wyb_sub_item);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AllthingModel m) {
        LinearLayout childLL = helper.getView(R.id.childLL);
        // the holder may be recycled, so drop child rows of a previous item
        childLL.removeAllViews();
        TextView containChildTv = helper.getView(R.id.containChildTv);
        // Numbering is one-based from the layout position: the item at position 2 with TITLE "A"
        // and CODE "B" reads "3.A【B】".
        String s = (helper.getLayoutPosition()+1)+"."+m.TITLE+"【"+m.CODE+"】";
        helper.setText(R.id.titleTv,s);
        if (m.lstAffairCloud != null && m.lstAffairCloud.size() > 0) {
            containChildTv.setVisibility(View.VISIBLE);
            // For example, a list of 3 sub-items shows "含子项：3个".
            containChildTv.setText("含子项：" + m.lstAffairCloud.size() + "个");
            for (int i = 0; i < m.lstAffairCloud.size(); i++) {
                AllthingModel cm = m.lstAffairCloud.get(i);
                // Rows are inflated with no parent and get their own LinearLayout params just
                // below, since inflation applies none.
                View childItemView = LayoutInflater.from(getContext()).inflate(R.layout.zz_wyb_child_item, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    // Each row after the first overlaps the one above through the -dip2px(15)
                    // margin; the first stays flush.
                    layoutParams.topMargin = -Utils.dip2px(15);
                } else {
                    layoutParams.topMargin = Utils.dip2px(0);
                }
                childItemView.setLayoutParams(layoutParams);
                TextView childTitleTv = childItemView.findViewById(R.id.titleTv);
                // The child number is the item number, then the sub-index, with no separator
                // before the title: sub-item 0 of the item at position 2 reads "3.1" followed by
                // its TITLE, and the bracket shows the parent's CODE.
                s = (helper.getLayoutPosition()+1)+"."+(i+1)+cm.TITLE+"【"+m.CODE+"】";
                childTitleTv.setText(s);
                TextView sfqkTv = childItemView.findViewById(R.id.sfqkTv);
                sfqkTv.setText(cm.CHARGESITUATION);
                TextView yjsdTv = childItemView.findViewById(R.id.yjsdTv);
                yjsdTv.setText(cm.DELIVERYBYPOS);
                TextView cnqxTv = childItemView.findViewById(R.id.cnqxTv);
                TextView xydxcTv = childItemView.findViewById(R.id.xydxcTv);
                String NEEDSCENENUM = cm.NEEDSCENENUM;
                // Whole counts arrive as "3.0" and show as "最多3次"; other values show unchanged.
                // A null NEEDSCENENUM or PROMISEDATE is left as received.
                if (NEEDSCENENUM != null && NEEDSCENENUM.endsWith(".0")) {
                    // For example, "10.0" has indexOf(".0") equal to 2, giving "最多10次".
                    NEEDSCENENUM = "最多" + NEEDSCENENUM.substring(0, NEEDSCENENUM.indexOf(".0")) + "次";
                }
                String s3 = cm.PROMISEDATE;
                if (s3 != null && s3.endsWith(".0")) {
                    s3 = s3.substring(0, s3.indexOf(".0"));
                }
                // A PROMISEDATE of "5.0" becomes "5" and shows as "5个工作日".
                cnqxTv.setText(s3 + "个工作日");
                xydxcTv.setText(NEEDSCENENUM);
                TextView bsznTv = childItemView.findViewById(R.id.bsznTv);
                bsznTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GuideAct.class);
                        // Each listener captures its own sub-item, so every row opens the guide
                        // for that sub-item's ID.
                        intent.putExtra("PARENTID", cm.ID);
                        activity.startActivity(intent);
                    }
                });
                childLL.addView(childItemView);
            }
        } else {
            // Without sub-items, the item itself fills one row numbered ".1"; the count line is
            // hidden because a recycled card may still show it.
            containChildTv.setVisibility(View.GONE);
            View childItemView = LayoutInflater.from(getContext()).inflate(R.layout.zz_wyb_child_item, null);

            TextView titleTv = (TextView) childItemView.findViewById(R.id.titleTv);
            String s2 = (helper.getLayoutPosition()+1)+".1"+m.TITLE+"【"+m.CODE+"】";
            titleTv.setText(s2);
            TextView sfqkTv = childItemView.findViewById(R.id.sfqkTv);
            sfqkTv.setText(m.CHARGESITUATION);
            TextView yjsdTv = childItemView.findViewById(R.id.yjsdTv);
            yjsdTv.setText(m.DELIVERYBYPOS);
            TextView cnqxTv = childItemView.findViewById(R.id.cnqxTv);
            TextView xydxcTv = childItemView.findViewById(R.id.xydxcTv);
            String s3, s4;
            s3 = m.NEEDSCENENUM;
            s4 = m.PROMISEDATE;
            // A null NEEDSCENENUM throws at endsWith, and the catch skips both conversions, so
            // both values show as received. A null PROMISEDATE throws only after NEEDSCENENUM has
            // already been converted.
            try {
                if (s3.endsWith(".0")) {
                    s3 = "最多" + s3.substring(0, s3.indexOf(".0")) + "次";
                }
                if (s4.endsWith(".0")) {
                    s4 = s4.substring(0, s4.indexOf(".0"));
                }
            } catch (Exception e) {
            }
            cnqxTv.setText(s4 + "个工作日");
            xydxcTv.setText(s3);
            TextView bsznTv = childItemView.findViewById(R.id.bsznTv);
            bsznTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GuideAct.class);
                    // Uses the item's own ID, since this single row stands for the item itself.
                    intent.putExtra("PARENTID", m.ID);
                    activity.startActivity(intent);
                }
            });
            childLL.addView(childItemView);
        }
    }
}
