/*
 * Shows ImageViewModel items as square grid cells, each a quarter of the screen width after 24 dp
 * is taken off, and hands taps to callbacks supplied by the caller. An item with a nonzero resId
 * shows that drawable and has no long-press handler. Any other item loads item.path into a rounded
 * image through BitmapUtil and sends long-presses to longClickCallback. Taps on every cell go to
 * clickCallback. Both callbacks get the position from holder.getLayoutPosition() when the gesture
 * happens, not when the cell was bound.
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

public class MyImageViewAdapter extends BaseQuickAdapter<ImageViewModel, BaseViewHolder> implements LoadMoreModule {


    public interface OnClickCallback {
        void callBack(ImageView iv, int position, ImageViewModel bean, BaseViewHolder holder);
    }

    Activity      activity;
    /**
     * Must be non-null whenever a path-based cell may be long-pressed; clickCallback must be
     * non-null for any tap.
     */
    OnLongClickCallback longClickCallback;
    OnClickCallback        clickCallback;

    public interface OnLongClickCallback {
        void callBack(ImageView iv, int position, ImageViewModel bean, BaseViewHolder holder);
    }

    public MyImageViewAdapter(Activity activity, OnClickCallback clickCallback,OnLongClickCallback longClickCallback) {
        super(R.layout.item_iv);
        this.activity = activity;
        this.clickCallback = clickCallback;
        this.longClickCallback = longClickCallback;
    }


    @Override
    protected void convert(BaseViewHolder holder, ImageViewModel
            item) {
        // The cast needs the root view of item_iv to be a LinearLayout. Its layout params are
        // replaced on every bind.
        LinearLayout linearlayoutView = (LinearLayout) holder.itemView;
        ImageView iv = linearlayoutView.findViewById(R.id.iv);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Example: 1080 from ScreenUtils.getScreenWidth() less 72 leaves 1008, so each cell is 252 by 252. Integer
        // division drops up to 3 px.
        screenWidth -= Utils.dip2px(24);
        // four square cells per row
        linearlayoutView.setLayoutParams(
                new GridLayoutManager.LayoutParams(screenWidth / 4, screenWidth / 4));



        // A resId of 0 means there is no bundled drawable, so the image comes from item.path.
        if (item.resId != 0) {
            iv.setImageResource(item.resId);
            // A recycled holder may still carry the long-press listener from an earlier path-based
            // item. Clearing it keeps resource cells from firing that listener.
            iv.setOnLongClickListener(null);
        } else {
            BitmapUtil.roundImage(activity,iv,item.path,5,-1);
            iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reading the position at event time keeps it correct after items are inserted
                    // or removed above this cell without a rebind.
                    longClickCallback.callBack(iv,holder.getLayoutPosition(),item,holder);
                    return true;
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
