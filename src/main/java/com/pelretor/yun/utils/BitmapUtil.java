package com.pelretor.yun.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Image helpers: picked-image Uri to file path, file to base64, and Glide loading with rounded
 * corners.
 */
public class BitmapUtil {

    /**
     * The file path behind a picked or captured image. Handles file Uris, MediaStore Uris and
     * the documents of the external storage, media and downloads providers; null when no path is
     * known.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // "primary:DCIM/a.jpg" is DCIM/a.jpg on the primary external storage.
                return split.length > 1 ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // "image:42" is row 42 of the external files table.
                return queryDataColumn(context, MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // "raw:/storage/.../a.pdf" carries the path itself; "123" is a row of the old
                // public downloads table.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataColumn(context, contentUri, null, null);
                }
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index == -1 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            MyLog.e("getRealPathFromUri: " + e.getMessage());
        }
        return null;
    }

    /**
     * The bytes of the file at path as base64 without line breaks; null for an empty path or an
     * unreadable file.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            MyLog.e("imageToBase64: " + e.getMessage());
            return null;
        }
    }

    /**
     * Loads the image file at path, center-cropped with corners of radius dp. placeholder is a
     * drawable id shown while loading and on error; 0 or less shows none.
     */
    public static void roundImage(Context context, ImageView imageView, String path, int radius, int placeholder) {
        round(context, Glide.with(context).load(path), radius, placeholder).into(imageView);
    }

    /**
     * Same as above for a drawable resource.
     */
    public static void roundImage(Context context, ImageView imageView, int resId, int radius, int placeholder) {
        round(context, Glide.with(context).load(resId), radius, placeholder).into(imageView);
    }

    private static RequestBuilder<Drawable> round(Context context, RequestBuilder<Drawable> builder, int radius, int placeholder) {
        builder = builder.transform(new CenterCrop(), new RoundedCorners(Math.max(1, Utils.dip2px(context, radius))));
        if (placeholder > 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }

    /**
     * The image of base64 text (an optional "data:image/...;base64," prefix is skipped); null when
     * the text holds no image.
     */
    public static Bitmap stringToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            MyLog.e("stringToBitmap: " + e.getMessage());
            return null;
        }
    }
}
