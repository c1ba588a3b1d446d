/*
 * Binds a three-column grid of photos. Each cell is resized to a square a third of the usable
 * screen width, loads the photo from getSrc(), and reports taps on its delete icon to
 * OnPhotoDeleteListener. The listener is expected to remove the photo and refresh the grid.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.ExaminePhotoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;

public class ExamineAdapter extends BaseQuickAdapter<ExaminePhotoBean, BaseViewHolder> {
    Activity activity;
    OnPhotoDeleteListener listener;

    public ExamineAdapter(Activity activity, OnPhotoDeleteListener listener) {
        super(R.layout.item_image);

        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExaminePhotoBean bean) {
        RelativeLayout itemView = (RelativeLayout) holder.itemView;
        // Square cells take ScreenUtils.getScreenWidth() less 24 dp, split three ways. For example, 1080 px at density 3
        // gives (1080 − 72) / 3 = 336 px.
        int screenWidth = ScreenUtils.getScreenWidth() - Utils.dip2px(24F);
        itemView.setLayoutParams(new GridLayoutManager.LayoutParams(screenWidth / 3, screenWidth / 3));

        ImageView img2 = holder.getView(R.id.img2);
        ImageView img1 = holder.getView(R.id.img1);
        MyLog.e(bean.getSrc() );
        // Hardware bitmaps are turned off for these loads. The request also skips the memory
        // cache, so a photo that changes under the same source is loaded again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).disallowHardwareConfig();
        Glide.with(activity).load(bean.getSrc()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).into(img2);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is tapped, not when the cell is bound, so it
                // matches the cell's current place after earlier deletions.
                listener.onPhotoRemove(holder.getLayoutPosition());
            }
        });

    }

    public interface OnPhotoDeleteListener {
        void onPhotoRemove(int position);
    }
}
