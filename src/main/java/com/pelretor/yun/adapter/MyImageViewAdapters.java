/*
 * Lays out ImageViewModel items in the same four-per-row square grid, sized from the screen width
 * less 24 dp. Each cell has a close icon that is shown only for items loaded from item.path.
 * Tapping that icon sends the cell to longClickCallback. Resource cells (nonzero resId) hide the
 * icon and show the drawable, and taps on any image go to clickCallback. Positions are read with
 * getLayoutPosition() when the tap happens.
 */
package com.pelretor.yun.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.Utils;

public class MyImageViewAdapters extends BaseQuickAdapter<ImageViewModel, BaseViewHolder> implements LoadMoreModule {


    public interface OnClickCallback {
        void callBack(ImageView iv, int position, ImageViewModel bean, BaseViewHolder holder);
    }

    Activity      activity;
    OnLongClickCallback longClickCallback;
    OnClickCallback        clickCallback;

    public interface OnLongClickCallback {
        void callBack(ImageView iv, int position, ImageViewModel bean, BaseViewHolder holder);
    }

    public MyImageViewAdapters(Activity activity, OnClickCallback clickCallback, OnLongClickCallback longClickCallback) {
        super(R.layout.item_iv);
        this.activity = activity;
        this.clickCallback = clickCallback;
        this.longClickCallback = longClickCallback;
    }


    @Override
    protected void convert(BaseViewHolder holder, ImageViewModel
            item) {
        LinearLayout linearlayoutView = (LinearLayout) holder.itemView;
        ImageView iv = linearlayoutView.findViewById(R.id.iv);
        // The close icon sits in the same item_iv layout as iv, so item_iv must contain both ids.
        ImageView img_close = (ImageView) holder.getView(R.id.img_close);
        int screenWidth = ScreenUtils.getScreenWidth();
        // At a density where 24 dp is 48 px, a 720 px screen leaves 672 px, which gives 168 by 168
        // cells.
        screenWidth -= Utils.dip2px(24);
        // four square cells per row
        linearlayoutView.setLayoutParams(new GridLayoutManager.LayoutParams(screenWidth / 4, screenWidth / 4));


        if (item.resId != 0) {
            // Setting GONE on every resource bind keeps a recycled holder from still showing the
            // close icon of an earlier path item. Its old click listener stays attached, but a
            // GONE view takes no taps.
            img_close.setVisibility(View.GONE);
            iv.setImageResource(item.resId);
        } else {
            img_close.setVisibility(View.VISIBLE);
            BitmapUtil.roundImage(activity,iv,item.path,5,-1);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close-icon taps go to the callback passed as longClickCallback. There is no
                    // long-press listener on iv in this adapter.
                    longClickCallback.callBack(iv,holder.getLayoutPosition(),item,holder);
                }
            });
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallback.callBack(iv, holder.getLayoutPosition(), item, holder);
            }

        });

    }


}
