package com.pelretor.yun.utils;

import com.zhihu.matisse.filter.Filter;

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
}
