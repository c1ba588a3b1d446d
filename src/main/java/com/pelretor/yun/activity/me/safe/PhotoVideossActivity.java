/*
 * Displays a single photo or video from the Intent, with no remark editing. initView hides the
 * remark field and the confirm button, then picks the view from TYPE. With TYPE 1 it loads PATH
 * into the image with Glide; with TYPE 2 it plays PATH in the video view behind a loading dialog.
 * The screen uses the activity_photo_videos layout and hides its editing controls.
 */
package com.pelretor.yun.activity.me.safe;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

public class PhotoVideossActivity extends BaseActivity {


    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.idea_content)
    EditText idea_content;
    @BindView(R.id.queren)
    TextView queren;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_videos;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }


    @Override
    protected void initView() {
        super.initView();

        int type = getIntent().getIntExtra("TYPE", 0);
        String path = getIntent().getStringExtra("PATH");
        // The layout includes the editing controls, so they are hidden here to make the screen
        // view-only.
        idea_content.setVisibility(View.GONE);
        queren.setVisibility(View.GONE);
        // With an empty PATH or a TYPE other than 1 or 2, neither branch runs and no media is
        // loaded.
        if (type == 1 && !TextUtils.isEmpty(path)) {
            MyLog.e(path);
            photo.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            Glide.with(this).load(path).placeholder(R.mipmap.qsys_icon).into(photo);
        } else if (type == 2 && !TextUtils.isEmpty(path)) {
            photo.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.setVideoPath(path);
            // The MediaController supplies on-screen play, pause and seek controls attached to the
            // video view.
            MediaController m = new MediaController(this);
            video.setMediaController(m);
            video.requestFocus();
            video.start();
            // This dialog cannot be cancelled by the user and stays up until the player is
            // prepared or reports an error.
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", "加载中，请稍后...", true);
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressDialog.dismiss();
                }
            });
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    progressDialog.dismiss();
                    // Returning false hands the error on to VideoView's default handling after the
                    // dialog closes.
                    return false;
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
