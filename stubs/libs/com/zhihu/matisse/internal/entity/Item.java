/*
 * Stand-in for Matisse's Item (com.zhihu.matisse), which no registry serves (see the README): a
 * picked image as the picker's filters see it, with its Uri, type and size in bytes.
 */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {

    public final String mimeType;
    public final long size;
    private final Uri uri;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
