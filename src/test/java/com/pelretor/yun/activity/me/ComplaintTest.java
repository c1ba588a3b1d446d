/*
 * Opens the complaint screen from the home tab's feedback button after a login and checks what
 * sending takes: a description, then at least one uploaded photo. Photos are added the way a user
 * adds them, through the add tile, the picker popup and a gallery result carrying a JPEG written
 * to the cache. The upload runs in the background, so tests wait for its effect, a new tile or a
 * change of toast, rather than reading it at once.
 */
package com.pelretor.yun.activity.me;

import static com.pelretor.yun.Screens.click;
import static com.pelretor.yun.Screens.follow;
import static com.pelretor.yun.Screens.toast;
import static com.pelretor.yun.Screens.type;
import static com.pelretor.yun.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A complaint with photos (job 17), from the home tab after a login, and the checks before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    private RequestIdeaAct complaint;

    @Before
    public void openFromTheHomeTab() throws Exception {
        Screens.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Screens.login("zhangwei", "12345678");
        click(main, R.id.feedback);
        complaint = follow(main, RequestIdeaAct.class);
    }

    @After
    public void settle() {
        Screens.settle();
    }

    /** A photo added as pickPhoto adds it, once its tile shows. */
    private void addPhoto() throws Exception {
        RecyclerView photos = complaint.findViewById(R.id.recyclerview);
        // The count is read before picking because the new tile adds exactly one item to it.
        int before = photos.getAdapter().getItemCount();
        pickPhoto();
        // the tile shows once the upload has answered with the photo's address
        waitFor("the photo's tile", () -> photos.getAdapter().getItemCount() == before + 1);
    }

    /** The add tile, the picker's "从图库选择", and the gallery's answer: a photo file. */
    private void pickPhoto() throws Exception {
        RecyclerView photos = complaint.findViewById(R.id.recyclerview);
        // The last item is the add tile, so its image is clicked to open the picker.
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.imageView).performClick();
        PopupWindow picker = shadowOf(complaint.getApplication()).getLatestPopupWindow();
        clickRow(picker.getContentView(), "从图库选择");
        Intent gallery = Screens.started(complaint);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());

        // A small 40 by 30 JPEG at quality 90 gives the screen a real file to read and upload.
        File photo = new File(complaint.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult hands the intent back as the answer to the very request the screen
        // started.
        shadowOf(complaint).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Walks the view tree depth-first and clicks every TextView whose text equals the given one;
     * it does not stop at the first match.
     */
    private static void clickRow(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickRow(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void complaintWithAPhotoIsSentAndLeadsHome() throws Exception {
        addPhoto();
        type(complaint, R.id.idea_content, "工地夜间施工噪音扰民");
        type(complaint, R.id.idea_phone, "13800000001");
        // the photo's upload runs in the background; the submit waits for its address
        Screens.idle(1);
        // Each try clears the toasts first, so a message left over from an earlier press cannot
        // decide the wait; it ends once a press gives any toast other than the missing-photo one.
        waitFor("the photo's upload", () -> {
            ShadowToast.reset();
            click(complaint, R.id.commitTv);
            return !"请上传相关图片凭着后提交".equals(toast());
        });
        follow(complaint, MainActivity.class);
        assertEquals("提交成功，我们将不断完善，感谢您的反馈", toast());
    }

    @Test
    public void complaintWithoutTextOrPhotoIsNotSent() throws Exception {
        // The description is checked before the photos: with neither, only the description message
        // appears.
        click(complaint, R.id.commitTv);
        assertEquals("请填写问题描述后提交", toast());

        type(complaint, R.id.idea_content, "工地夜间施工噪音扰民");
        click(complaint, R.id.commitTv);
        assertEquals("请上传相关图片凭着后提交", toast());
        // After idling, still no screen has started, so neither refused attempt sent anything.
        Screens.idle(2);
        assertNull(Screens.nextScreen(complaint));
    }

    @Test
    public void aPhotoWhoseUploadFailsSaysSoAndAddsNoTile() throws Exception {
        RecyclerView photos = complaint.findViewById(R.id.recyclerview);
        int before = photos.getAdapter().getItemCount();
        // Offline makes the upload fail; a checked exception from pickPhoto is rethrown as
        // AssertionError so it can leave the lambda.
        Screens.offline(() -> {
            try {
                pickPhoto();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            waitFor("the upload's failure", () -> "上传失败".equals(toast()));
        });
        // The same item count as before the pick shows that a failed upload adds no tile.
        assertEquals(before, photos.getAdapter().getItemCount());
    }
}
