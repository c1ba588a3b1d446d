/*
 * Stand-in for Matisse's picker screen (com.zhihu.matisse), which no registry serves (see the
 * README). It has no views of its own: it opens the system's picker (ACTION_GET_CONTENT, or
 * ACTION_PICK where no app takes that) for the given image types, several at once when more than
 * one may be chosen, and returns at most maxSelectable of the picked Uris in
 * Matisse.EXTRA_RESULT_SELECTION; a cancelled pick returns RESULT_CANCELED. A picked image that one
 * of the request's filters refuses is left out, and the filter's cause is shown.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {

    public static final String EXTRA_MIME_TYPES = "matisse.mimeTypes";
    public static final String EXTRA_MAX_SELECTABLE = "matisse.maxSelectable";
    private static final int REQUEST_PICK = 1;

    /** The filters of the latest request (SelectionCreator.forResult). */
    public static List<Filter> filters = new ArrayList<>();

    private int maxSelectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectable = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(EXTRA_MIME_TYPES))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
            } catch (ActivityNotFoundException none) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxSelectable; i++) {
                addUnlessRefused(uris, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addUnlessRefused(uris, data.getData());
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris));
        finish();
    }

    /** Adds the picked image unless a filter refuses it, and then shows the filter's cause. */
    private void addUnlessRefused(List<Uri> uris, Uri uri) {
        long size = -1;
        try (AssetFileDescriptor file = getContentResolver().openAssetFileDescriptor(uri, "r")) {
            size = file.getLength();
        } catch (IOException e) {
            // the filters judge it without a size
        }
        Item item = new Item(uri, getContentResolver().getType(uri), size);
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        uris.add(uri);
    }
}
