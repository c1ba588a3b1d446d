/*
 * Stand-in for Matisse's filter.Filter (com.zhihu.matisse), which no registry serves (see the
 * README): the base of the app's picker filters, with the unit K. The picker (ui.MatisseActivity)
 * asks each filter of the request about each picked image and leaves out those it refuses.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    public static final int K = 1024;

    /** The types of image that this filter judges. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the image may not be picked, or null where it may. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the image is of one of constraintTypes. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.mimeType.equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
