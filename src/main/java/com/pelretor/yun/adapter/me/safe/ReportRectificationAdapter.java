/*
 * Read-only grid of the photos in a rectification record, with four square cells per row. Each
 * cell loads SRC through Glide and shows a remark indicator only when MARK holds text. Tapping the
 * image opens PhotoVideoActivity with the item's TYPE and SRC. Tapping the indicator shows the
 * remark in a dialog that can't be edited. The Activity used for loading, intents and dialogs is
 * taken from the bound view's context, so it is set only once a cell has been bound.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.PhotoVideoActivity;
import com.pelretor.yun.model.me.safe.RectificationDetailsBean;
import com.pelretor.yun.utils.Utils;

public class ReportRectificationAdapter extends BaseQuickAdapter<RectificationDetailsBean.ListBean.TBZXJCDETAILSBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set inside convert rather than the constructor; it stays null until the first cell is bound,
     * and the cast there assumes the list lives in an Activity.
     */
    Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, final RectificationDetailsBean.ListBean.TBZXJCDETAILSBean item) {
        // Uses the same square four-per-row sizing as the report grid: (ScreenUtils.getScreenWidth() minus 24dp) / 4.
        int width = (ScreenUtils.getScreenWidth() - (Utils.dip2px(24.0F))) / 4;
        LinearLayout ll = (LinearLayout) helper.itemView;
        GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(width, width);
        ll.setLayoutParams(params);
        // Reassigned on every bind, so the click handlers and dialogs use the context of whichever
        // cell was bound most recently.
        activity = (Activity) helper.itemView.getContext();
        ImageView ivImageView = (ImageView) ll.findViewById(R.id.iv);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).disallowHardwareConfig();
        Glide.with(activity)
                .load(item.SRC)
                .apply(options)
                .into(ivImageView);

        ImageView ivIsMark = (ImageView) ll.findViewById(R.id.ivIsMark);
        // Both a null and an empty MARK hide the indicator, and the indicator is the only way to
        // open the remark dialog.
        if (TextUtils.isEmpty(item.MARK)) {
            ivIsMark.setVisibility(View.GONE);
        } else {
            ivIsMark.setVisibility(View.VISIBLE);
        }

        ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only TYPE and PATH are passed, so PhotoVideoActivity gets no REMARK extra from
                // this grid, unlike in RectificationPhotoAdapter.
                Intent intent = new Intent(activity, PhotoVideoActivity.class);
                intent.putExtra("TYPE", item.TYPE);
                intent.putExtra("PATH", item.SRC);
                activity.startActivity(intent);
            }
        });

        ivIsMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(item);
            }
        });

    }


    /**
     * Shows the item's MARK in a disabled field with the hint cleared, and the confirm button only
     * dismisses the dialog.
     */
    private void showRemarkDialog(final RectificationDetailsBean.ListBean.TBZXJCDETAILSBean item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_input, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        EditText editText = (EditText) view.findViewById(R.id.etText);
        editText.setText(TextUtils.isEmpty(item.MARK) ? "" : item.MARK);
        editText.setHint("");
        editText.setClickable(false);
        editText.setEnabled(false);
        TextView tvYes = view.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The protected constructor limits creation to this package or to subclasses. It shares the
     * item_report_layout cell with ReportImagViewAdapter, which is why the width and the iv view
     * ID match.
     */
    protected ReportRectificationAdapter() {
        super(R.layout.item_report_layout);
    }
}
