/*
 * Binds ImageViewModel items as square cells of a four-column image grid, each with a delete
 * badge. Cells backed by a drawable resource show it without the badge, while cells backed by a
 * path load a rounded image and show the badge. Taps on the image and on the badge go to the
 * select and delete listeners, along with the cell's layout position at tap time.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.graphics.Color;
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
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;

public class MyImageViewAdapters extends BaseQuickAdapter<ImageViewModel, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    OnImageSelectListener selectListener;
    OnImageDeleteListener deleteListener;

    @Override
    protected void convert(final BaseViewHolder holder, final ImageViewModel item) {

        // The item root is cast straight to LinearLayout and given grid layout params, so the row
        // layout's root must be a LinearLayout.
        LinearLayout linearLayout= (LinearLayout) holder.itemView;

        ImageView imageView  = linearLayout.findViewById(R.id.image);
        // Cell side is a quarter of (ScreenUtils.getScreenWidth() minus dip2px(24)). If those return 1080 and 72, each
        // cell is 1008 / 4 = 252 px.
        int picWidth = ScreenUtils.getScreenWidth() - Utils.dip2px(24);
        int picSize = picWidth / 4;
        GridLayoutManager.LayoutParams layoutParams=new GridLayoutManager.LayoutParams(picSize, picSize);
        linearLayout.setLayoutParams(layoutParams);
        final ImageView deleteView=holder.getView(R.id.delete);

        // A non-zero resId takes precedence over path, and such cells hide their badge so they
        // offer no delete tap.
        if(item.resId != 0){
            imageView.setImageResource(item.resId);
            deleteView.setVisibility(View.GONE);
        } else {
            // Rounds the loaded image with a radius of 5 and a white fill.
            BitmapUtil.roundImage(activity,imageView,item.path,5, Color.WHITE);
            deleteView.setVisibility(View.VISIBLE);
        }


        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the tap happens, so after removals the position
                // matches the current layout rather than the index at bind time.
                deleteListener.callBack(imageView,holder.getLayoutPosition(),item,holder);

            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("setOnClickListener");
                selectListener.callBack(imageView,holder.getLayoutPosition(),item,holder);
            }
        });

    }

    protected MyImageViewAdapters() {
        // Passes 0 as the layout id to the base adapter.
        super(0);
    }

    public interface OnImageSelectListener{
        void callBack(ImageView view, int pos, ImageViewModel model, BaseViewHolder helper);
    }

    public interface OnImageDeleteListener{
        void callBack(ImageView view, int pos, ImageViewModel model, BaseViewHolder helper);
    }


}
