/*
 * Binds photo sections, each with a title, a two-column grid of its PhotoType entries, and a
 * toggle that collapses or expands the grid. Each bind resets the section to expanded and builds a
 * new grid that does not scroll, backed by a fresh PhotoDetailsAdapter. Tapping a photo opens
 * PhotoVideosActivity with the photo's type, uploader, path, remark and id as extras.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.PhotoVideosActivity;
import com.pelretor.yun.model.me.safe.PhotoBean;

public class MorePhotoAdapter extends BaseQuickAdapter<PhotoBean.PhotoTypeBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;

    public MorePhotoAdapter(Activity activity) {
        super(R.layout.item_photo_more);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PhotoBean.PhotoTypeBean item) {
        TextView photoType = helper.getView(R.id.photo_type1);
        photoType.setText(item.name);

        final RecyclerView photoRecycler = helper.getView(R.id.photo_recycler);
        final TextView showMoreTV = helper.getView(R.id.show_more_photo);
        // Text and visibility are set together here, so the label always matches the grid state
        // the toggle expects when first tapped.
        showMoreTV.setText("收起");
        photoRecycler.setVisibility(View.VISIBLE);
        showMoreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state lives only in the button text. Any text other than the two
                // labels is ignored; each bind resets the section to expanded.
                String str = showMoreTV.getText().toString();
                switch (str) {
                    case "收起":
                        showMoreTV.setText("展开");
                        photoRecycler.setVisibility(View.GONE);
                        break;
                    case "展开":
                        showMoreTV.setText("收起");
                        photoRecycler.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // canScrollVertically returning false leaves vertical scrolling to the outer list instead
        // of the inner grid.
        photoRecycler.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((DefaultItemAnimator) photoRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // 所有图片
        PhotoDetailsAdapter photoDetailsAdapter = new PhotoDetailsAdapter(activity, new PhotoDetailsAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(ImageView imageView, int position, PhotoBean.PhotoTypeBean.PhotoSrcBean bean, BaseViewHolder holder) {
                // Only the bean is used; the image view, position and holder are ignored.
                openPhotoVideos(bean);
            }
        });

        photoDetailsAdapter.setAnimationEnable(true);
        photoDetailsAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        photoRecycler.setAdapter(photoDetailsAdapter);
        // The section's PhotoType list becomes the grid's data, so an empty list leaves an empty
        // grid under the title.
        photoDetailsAdapter.setList(item.PhotoType);
    }

    /**
     * Copies five fields into extras for PhotoVideosActivity; the photo's pid is sent under the
     * key FJID.
     */
    private void openPhotoVideos(PhotoBean.PhotoTypeBean.PhotoSrcBean data) {
        Intent intent = new Intent(activity, PhotoVideosActivity.class);
        intent.putExtra("TYPE", data.type);
        intent.putExtra("USERNAME", data.username);
        intent.putExtra("PATH", data.src);
        intent.putExtra("REMARK", data.remark);
        intent.putExtra("FJID", data.pid);
        activity.startActivity(intent);
    }

}
