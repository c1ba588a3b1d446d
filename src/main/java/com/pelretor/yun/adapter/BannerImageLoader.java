package com.pelretor.yun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pelretor.yun.widget.banner.IBannerImageLoader;

/**
 * Banner image loader that plugs into the banner widget through IBannerImageLoader.
 */
public class BannerImageLoader implements IBannerImageLoader {

  @Override
  public ImageView createImageViewView(Context context) {
    return null;
  }

  @Override
  public void displayImage(Context context, ImageView imageView, String path) {
  }
}
