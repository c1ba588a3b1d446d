package com.pelretor.yun.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * The picker's limits for a GIF: at least minWidth by minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    final int minWidth;
    final int minHeight;
    final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        // a GIF that can't be read keeps the bounds 0 by 0, and is refused
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bounds.outWidth < minWidth || bounds.outHeight < minHeight || item.size > maxSize) {
            return new IncapableCause("GIF图片须不小于" + minWidth + "×" + minHeight + "像素，且不超过" + maxSize / K / K + "M");
        }
        return null;
    }
}
