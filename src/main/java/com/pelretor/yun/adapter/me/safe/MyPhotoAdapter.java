/*
 * Binds photo sections as a titled four-column grid of thumbnails through ImageViewAdapter. Each
 * bind copies the section's PhotoType sources into two parallel lists: ImageViewModel entries for
 * the grid and plain path strings for the viewer. Tapping a thumbnail opens ImagePagerActivity on
 * the full path list at the tapped position, with a page counter and downloads enabled.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.PhotoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.adapter.project.ImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoAdapter extends BaseQuickAdapter<PhotoBean.PhotoTypeBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;

    public MyPhotoAdapter(Activity activity) {
        super(R.layout.item_photo_more);
        this.activity = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, PhotoBean.PhotoTypeBean item) {
        TextView photoType = helper.getView(R.id.photo_type1);
        photoType.setText(item.name);
        RecyclerView photoRecycler = helper.getView(R.id.photo_recycler);
        // Four columns; unlike MorePhotoAdapter, scrolling of this inner grid is left enabled.
        photoRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        ((DefaultItemAnimator) photoRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Filled in the same order as imagList, so a grid position indexes the matching path. For
        // example, tapping the third thumbnail opens the viewer at index 2 of photoList.
        final ArrayList<String> photoList = new ArrayList<>();
        List<ImageViewModel> imagList = new ArrayList<>();
        // An empty PhotoType gives empty lists and a grid with nothing to tap.
        for (int i = 0; i < item.PhotoType.size(); i++) {
            ImageViewModel image = new ImageViewModel();
            image.path = item.PhotoType.get(i).src;
            MyLog.e(image.path);
            imagList.add(image);
            photoList.add(item.PhotoType.get(i).src);
        }

        ImageViewAdapter imageViewAdapters = new ImageViewAdapter(activity, new ImageViewAdapter.IListener() {
            @Override
            public void callBack(ImageView imag, int position, ImageViewModel model, BaseViewHolder viewHolder) {
                // A new viewer config is built on each tap from the section's full path list, so
                // the viewer can page through every photo of this section.
                PictureConfig viewer = new PictureConfig.Builder()
                        .setListData(photoList)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .build();
                ImagePagerActivity.startActivity(activity, viewer);
            }
        });
        imageViewAdapters.setAnimationEnable(true);
        imageViewAdapters.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        photoRecycler.setAdapter(imageViewAdapters);
        // The grid gets the model list, while photoList stays with the click callback for the
        // viewer.
        imageViewAdapters.setList(imagList);
    }
}
