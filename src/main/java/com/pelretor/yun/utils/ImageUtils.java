/*
 * Loads an image through Glide as a Bitmap, re-encodes it as PNG and hands the Base64 text to a
 * caller-supplied callback, asynchronously.
 */
package com.pelretor.yun.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
    public interface ImageCallback {
        void onSuccess(String base64);
    }

    /**
     * Returns at once, and the callback fires later. It is called only from onResourceReady, so a
     * failed load never calls it.
     */
    public static void convertImageUrlToBase64(final Activity context, String imageUrl, final ImageCallback callback) {
        Glide.with(context).asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bytes = baos.toByteArray();
                        // DEFAULT wraps the output with line breaks, so the string contains
                        // newline characters.
                        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                        callback.onSuccess(base64);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }
}
