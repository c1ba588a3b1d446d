package com.pelretor.yun.widget.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the image view of each banner page and loads a path into it.
 */
public interface IBannerImageLoader {

    ImageView createImageViewView(Context context);

    void displayImage(Context context, ImageView imageView, String path);
}
