/*
 * Binds each material entry to a guide_f2_item row, filling name, remark, copy count, a yes/no
 * flag and channel text. Tapping the row's slbzTv view opens a popup that lists the entry's
 * acceptance criteria as numbered lines. The list given to the constructor is used only as a
 * fallback: an entry with empty criteria shows those of the list's first element. Rows after the
 * first get a negative top margin so they overlap the row above.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.PublicPopupDialog2;
import com.pelretor.yun.model.home.LstAppAterials;
import com.pelretor.yun.utils.Utils;

import java.util.List;

public class GuideF2Adapter extends BaseQuickAdapter<LstAppAterials,BaseViewHolder> implements LoadMoreModule{

    /**
     * Context for the margin conversion, the popup builder and the inflater that builds the
     * popup's rows.
     */
    Activity activity;
    /**
     * Only element 0 is read, and only when a tapped entry has no criteria of its own.
     */
    List<LstAppAterials> listData;

    public GuideF2Adapter(Activity activity,List<LstAppAterials> list){
        super(R.layout.guide_f2_item);
        this.activity = activity;
        this.listData = list;
    }

    /**
     * Called for each bound row. Both branches set the margin because a recycled holder may still
     * carry the params from a different position.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, LstAppAterials bean) {
        LinearLayout parentItemLL = holder.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Position 0 keeps a zero margin. Every later row is pulled up by -15 passed through
        // Utils.dip2px, so the cards overlap.
        if(holder.getLayoutPosition()!=0){
            layoutParams.topMargin= Utils.dip2px(activity,-15.0F);
        }else{
            layoutParams.topMargin=Utils.dip2px(activity,0);
        }
        parentItemLL.setLayoutParams(layoutParams);

        holder.setText(R.id.titleTv, bean.MATERIALNAME);
        holder.setText(R.id.a2Tv, bean.REMARK);
        // NUM gets the 份 unit appended, so 3 shows as "3份".
        holder.setText(R.id.a1Tv, bean.NUM+"份");
        // A NEEDFLAGMAT of "1" shows 是. Any other value shows 否.
        holder.setText(R.id.a3Tv, bean.NEEDFLAGMAT.equals("1")?"是":"否");
        holder.setText(R.id.a4Tv, bean.FROMCHANEL);
        holder.getView(R.id.slbzTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog from guide_f_2_dialog. Touching outside does not
                // close it; the closeIv listener below dismisses it.
                final PublicPopupDialog2.Builder dialogView = new PublicPopupDialog2.Builder(activity,R.layout.guide_f_2_dialog);
                final PublicPopupDialog2 dialog = dialogView.create2();
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                // 本项无受理标准时使用第一项的
                String[] split;
                // Splitting on 。 drops trailing empty pieces, so "A。B。" yields two entries, shown
                // as "1 A;" and "2 B;".
                if(TextUtils.isEmpty(bean.ACCEPTANCECRITERIA)){
                    split = listData.get(0).ACCEPTANCECRITERIA.split("。");
                }else{
                    split = bean.ACCEPTANCECRITERIA.split("。");
                }

                View layout = dialogView.getLayout();
                LinearLayout childsLL = layout.findViewById(R.id.childsLL);
                for (int i = 0; i < split.length; i++) {
                    String content = split[i];
                    // Each piece gets its own inflated row, numbered from 1 and ending in a
                    // semicolon. Rows are appended to childsLL in split order.
                    View view = LayoutInflater.from(activity).inflate(R.layout.guide_f_2_dialog_item, null);
                    ((TextView)view.findViewById(R.id.indexTv)).setText(""+(i+1));
                    ((TextView) view.findViewById(R.id.contentTv)).setText(content+";");
                    childsLL.addView(view);
                }
                // This listener is bound to the dialog created by this same tap.
                layout.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

}
