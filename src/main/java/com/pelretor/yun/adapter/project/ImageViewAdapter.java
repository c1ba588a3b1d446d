/*
 * Shows image cells as squares in a four-column grid and passes taps back to the caller. Each
 * bound cell is sized from the screen width. It is filled from a drawable resource or from a path.
 * It gets a click listener that reports the tapped ImageView, its current position, its model and
 * its holder through IListener.
 */
package com.pelretor.yun.adapter.project;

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

import org.jetbrains.annotations.NotNull;

public class ImageViewAdapter extends BaseQuickAdapter<ImageViewModel, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    IListener listener;
    public ImageViewAdapter(Activity activity,IListener listener) {
        super(R.layout.imageview);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ImageViewModel m) {
        LinearLayout layout = (LinearLayout) helper.itemView;
        ImageView imageView = (ImageView) layout.findViewById(R.id.imageView);
        // Each cell's side is a quarter of the screen width less dip2px(24); if that returns 72 on
        // a 1080-px screen, each cell is (1080 - 72) / 4 = 252 px.
        int width = ScreenUtils.getScreenWidth() - Utils.dip2px(24);
        int h = width/4;
        int hh = h ;
        // Width and height are both h, so every cell is square.
        layout.setLayoutParams(new GridLayoutManager.LayoutParams(h,hh));
        // A nonzero resId wins over path; only a zero resId sends the image through
        // BitmapUtil.roundImage with the path.
        if (m.resId != 0) {
            imageView.setImageResource(m.resId);
        } else {
            BitmapUtil.roundImage(activity, imageView, m.path, 5, -1);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after rows shift.
                listener.callBack(imageView,helper.getLayoutPosition(),m,helper);
            }
        });
    }
    /**
     * Callback the host supplies at construction; it is invoked on each tap of a cell's image.
     */
    public interface IListener{
        void callBack(ImageView view, int position, ImageViewModel m, BaseViewHolder baseViewHolder);
    }
}
