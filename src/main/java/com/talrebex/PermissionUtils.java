package com.talrebex;

import android.Manifest;
import android.content.Context;

import com.permissionx.guolindev.PermissionX;

/**
 * Whether the app already holds a permission, asked before a screen explains and requests it.
 */
public class PermissionUtils {

    public static boolean hasCameraPermission(Context context) {
        return PermissionX.isGranted(context, Manifest.permission.CAMERA);
    }

    /**
     * Both reading and writing, which the screens request together.
     */
    public static boolean hasStoragePermission(Context context) {
        return PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
