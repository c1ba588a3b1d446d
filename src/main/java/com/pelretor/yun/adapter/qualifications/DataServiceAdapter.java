/*
 * Lists DataServiceModel records on zz_sjfw_item cards and opens a detail popup for one of them.
 * convert fills five text fields and overlaps each card after the first with a negative top
 * margin. It also binds a tap on zsxxLL to showDialog with that row's model. showDialog builds a
 * PublicPopupDialog2 from the home_qy_detail_zsxx layout, fills it from the same model and closes
 * it through its closeIv button.
 */
package com.pelretor.yun.adapter.qualifications;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.PublicPopupDialog2;
import com.pelretor.yun.model.qualifications.DataServiceModel;
import com.pelretor.yun.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class DataServiceAdapter extends BaseQuickAdapter<DataServiceModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    public DataServiceAdapter(Activity activity) {
        super(R.layout.zz_sjfw_item);
        this.activity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DataServiceModel m) {
        LinearLayout layout = helper.getView(R.id.parentItemLL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first card's margin is 0; later cards get the -15 value and overlap the card above.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, -15);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0);
        }
        layout.setLayoutParams(layoutParams);
        helper.setText(R.id.av1Tv,m.ENTERPRISENAME);
        helper.setText(R.id.av2Tv,m.CREDITCODE);
        helper.setText(R.id.av3Tv,m.CREDITTYPE);
        helper.setText(R.id.av4Tv,m.SENDDEPT);
        helper.setText(R.id.av5Tv,m.DATARESOURCE);
        // The listener is replaced on every bind, so a recycled card opens the popup for the model
        // it now shows.
        helper.getView(R.id.zsxxLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(m);
            }
        });
    }
    /**
     * A new dialog is built on each call; SENDDATE, VALIDDATE and CREDITRANGE appear only here,
     * not on the card.
     */
    public void showDialog(DataServiceModel m){
        PublicPopupDialog2.Builder builder = new PublicPopupDialog2.Builder(activity, R.layout.home_qy_detail_zsxx);
        PublicPopupDialog2 dialog = builder.create2();
        dialog.show();
        // Taps outside the dialog do not close it, which leaves the close icon as the way to
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        View view2 = builder.getLayout();
        TextView qimcTv = (TextView) view2.findViewById(R.id.qimcTv);
        qimcTv.setText(m.ENTERPRISENAME);
        TextView zsbhTv = (TextView) view2.findViewById(R.id.zsbhTv);
        zsbhTv.setText(m.CREDITCODE);
        TextView fzrqTv = (TextView) view2.findViewById(R.id.fzrqTv);
        fzrqTv.setText(m.SENDDATE);
        TextView yxqzTv = (TextView) view2.findViewById(R.id.yxqzTv);
        yxqzTv.setText(m.VALIDDATE);
        TextView zzfwTv = (TextView) view2.findViewById(R.id.zzfwTv);
        zzfwTv.setText(m.CREDITRANGE);
        view2.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only the dialog built by this call, which the listener captures from
                // the enclosing method.
                dialog.dismiss();
            }
        });
    }
}
