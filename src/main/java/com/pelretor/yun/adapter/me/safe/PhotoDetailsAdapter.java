/*
 * Binds each photo entry of a PhotoBean type to a square grid cell: it sizes the cell from the
 * screen width, fills in the uploader name, date and remark, loads the image from item.src with
 * Glide, and passes image taps to the OnPhotoClickListener given at construction. The Activity and
 * the listener are fixed for the adapter's lifetime. BaseQuickAdapter calls convert on every bind,
 * so all per-row view state is set again there.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.PhotoBean;
import com.pelretor.yun.utils.Utils;

public class PhotoDetailsAdapter extends BaseQuickAdapter<PhotoBean.PhotoTypeBean.PhotoSrcBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Context passed to Glide.with, so image loads are tied to this Activity's lifecycle.
     */
    Activity activity;
    /**
     * Receives every image tap; a null listener makes a tap throw NullPointerException.
     */
    OnPhotoClickListener listener;

    public PhotoDetailsAdapter(Activity activity, OnPhotoClickListener listener) {
        super(R.layout.item_photo_details);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PhotoBean.PhotoTypeBean.PhotoSrcBean item) {
        // The cast requires item_photo_details to have a LinearLayout as its root view.
        LinearLayout linearLayout = (LinearLayout) holder.itemView;
        // Each cell is square, with a side of half of ScreenUtils.getScreenWidth() minus 24dp. If ScreenUtils.getScreenWidth() gives 1080 and
        // dip2px(24) gives 72, each side is (1080 - 72) / 2 = 504 px.
        int screenWidth = ScreenUtils.getScreenWidth() - Utils.dip2px(24.0F);
        int imageWidth = screenWidth / 2;

        // 新建一个LayoutParams，指定图片的宽度
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(imageWidth, imageWidth);
        // New params on every bind override whatever size the inflated layout declared, so every
        // cell in the grid comes out the same square size.
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView = linearLayout.findViewById(R.id.imageView);
        TextView replyName = holder.getView(R.id.replyName);
        TextView replyDate = holder.getView(R.id.replyDate);
        TextView replyTxt = holder.getView(R.id.replyTxt);
        LinearLayout replyView = holder.getView(R.id.replyView);

        // The reply block is made visible on each bind, so a recycled row never keeps a hidden
        // state set earlier.
        replyView.setVisibility(View.VISIBLE);
        replyName.setText(item.username);
        String dateText = item.datetime;
        // Only the first 10 characters of datetime are shown; a value shorter than 10 characters
        // makes substring throw.
        replyDate.setText(dateText.substring(0, 10));
        replyTxt.setText(item.remark);


        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存策略为ALL
                .disallowHardwareConfig();

        // 加载图片，跳过内存缓存且不使用磁盘缓存
        Glide.with(activity).load(item.src)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(requestOptions)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the tap happens, not when the row was bound, so
                // the listener gets the row's current position even after items have shifted.
                listener.onPhotoClick(imageView, holder.getLayoutPosition(), item, holder);
            }
        });

    }

    public interface OnPhotoClickListener {
        void onPhotoClick(ImageView imageView, int position, PhotoBean.PhotoTypeBean.PhotoSrcBean item, BaseViewHolder holder);
    }

}
