/*
 * Supplies the banner widget with image views and fills them: each view is created with
 * center-crop scaling, and displayImage hands the path to Glide, which loads it into the given
 * view.
 */
package com.pelretor.yun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelretor.yun.widget.banner.IBannerImageLoader;

public class BannerImageLoader implements IBannerImageLoader {

  @Override
  public ImageView createImageViewView(Context context) {
    ImageView imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return imageView;
  }

  @Override
  public void displayImage(Context context, ImageView imageView, String path) {
    Glide.with(context).load(path).into(imageView);
  }
}
