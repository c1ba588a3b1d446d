/*
 * Binds PhotoSrcBean items as square cells of a four-column picker grid, where each tap toggles
 * the item's check state. Checking stamps three ids given to the constructor onto the item, and
 * unchecking clears them. Items already marked isSelect, and items with a non-zero resId, are
 * hidden, while the rest load their path through Glide. Selection lives on the beans themselves,
 * so callers read isCheck and the three ids back from the list.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.utils.Utils;

public class SelectPhotoAdapter extends BaseQuickAdapter<PhotoSrcBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Copied into an item's ZFBID, JCID and FBID when it is checked, and replaced by 0 when it is
     * unchecked.
     */
    int zfbId,jcId,fbId;
    Activity activity;

    public SelectPhotoAdapter(Activity activity, int zfbId, int jcId, int fbId) {
        super(R.layout.me_select_photo_item);
        this.activity = activity;
        this.zfbId = zfbId;
        this.jcId = jcId;
        this.fbId = fbId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PhotoSrcBean item) {


        LinearLayout linearLayout = (LinearLayout) helper.itemView;
        // An isSelect item returns here, so its cell gets no sizing, image or click listener and
        // stays GONE.
        if (item.isSelect){
            linearLayout.setVisibility(View.GONE);
            return;
        }


        ImageView imageView = linearLayout.findViewById(R.id.image);
        ImageView addView = linearLayout.findViewById(R.id.add);

        // Cell side is a quarter of (ScreenUtils.getScreenWidth() minus dip2px(24)), e.g. (1080 - 72) / 4 = 252 px.
        int picWidth = ScreenUtils.getScreenWidth() - Utils.dip2px(24);
        int picSize = picWidth / 4;
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(picSize, picSize);
        linearLayout.setLayoutParams(layoutParams);

        // A non-zero resId hides the cell, even though it has already been sized and still gets
        // the click listener below.
        if (item.resId != 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            if (!item.isSelect) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .disallowHardwareConfig();
                // The load skips the memory cache and disallows hardware bitmaps.
                Glide.with(activity).load(item.path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(options)
                        .into(imageView);
            }
        }

        // The badge icon is set from isCheck on every bind, so a recycled cell shows its own
        // item's state.
        if (item.isCheck){
            addView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.driver_select));
        } else {
            addView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.driver_unselect));
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is changed in place and the icon is swapped directly, without notifying
                // the adapter, so the row is not rebound.
                if (item.isCheck){
                    item.isCheck = false;
                    item.JCID = 0;
                    item.ZFBID = 0;
                    item.FBID = 0;

                    addView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.driver_unselect));
                } else {
                    item.isCheck = true;
                    item.JCID = jcId;
                    item.ZFBID = zfbId;
                    item.FBID = fbId;
                    addView.setImageDrawable(activity.getResources().getDrawable(R.mipmap.driver_select));
                }

            }
        });

    }


}
