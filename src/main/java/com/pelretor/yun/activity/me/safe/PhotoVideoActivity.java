/*
 * Shows one photo or video from a path passed in the Intent, with a remark field underneath. When
 * an ID extra is supplied, SRC is parsed as a JSON array of PhotoSrcBean. In that case the confirm
 * button writes the edited remark into the element at that index and returns the whole list as
 * JSON with result code 100. Without an ID the remark is shown read-only and the confirm button is
 * hidden. TYPE 1 selects the image view and TYPE 2 the video view; all of this happens in
 * initView.
 */
package com.pelretor.yun.activity.me.safe;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.utils.MyLog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

public class PhotoVideoActivity extends BaseActivity {


    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.idea_content)
    EditText idea_content;
    @BindView(R.id.queren)
    TextView queren;

    /**
     * -1 means there is no editable record; any other value is used as a position in srcList, not
     * as a lookup key.
     */
    private int recordId;
    /**
     * Set only in edit mode and left null when recordId is -1, which is why the click handler
     * checks recordId before touching it.
     */
    List<PhotoSrcBean> srcList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_video;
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
        recordId = getIntent().getIntExtra("ID", -1);
        String remark = getIntent().getStringExtra("REMARK");

        if (recordId == -1) {
            // Read-only mode: no record to edit
            idea_content.setEnabled(false);
            idea_content.setHint("");
            queren.setVisibility(View.GONE);
            idea_content.setText(TextUtils.isEmpty(remark) ? "" : remark);
        } else {
            String src = getIntent().getStringExtra("SRC");
            idea_content.setText(remark);
            Gson gson = new Gson();
            // Arrays.asList gives a fixed-size view of the parsed array, which is enough because
            // the click handler only changes one element's MARK and never the list size.
            srcList = Arrays.asList(gson.fromJson(src, PhotoSrcBean[].class));
        }

        String path = getIntent().getStringExtra("PATH");
        // Any other TYPE, or an empty PATH, leaves both views at their layout visibility and loads
        // nothing.
        if (type == 1 && !TextUtils.isEmpty(path)) {
            photo.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            Glide.with(this).load(path).placeholder(R.mipmap.qsys_icon).into(photo);
        } else if (type == 2 && !TextUtils.isEmpty(path)) {
            photo.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.setVideoPath(path);
            MediaController m = new MediaController(this);
            video.setMediaController(m);
            video.requestFocus();
            video.start();
            // This dialog cannot be cancelled by the user. It closes when the player reports
            // prepared or an error.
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
                    // Returning false lets VideoView's own error handling run after the dialog is
                    // dismissed.
                    return false;
                }
            });
        }


        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recordId != -1) {
                    // For example, with ID 2 the third bean gets the new remark, and the caller
                    // receives every bean, edited or not, under dataBean.
                    srcList.get(recordId).MARK = idea_content.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("dataBean", GsonUtils.toJson(srcList));
                    setResult(100, intent);
                    finish();
                    MyLog.e("=========onDestroy=========");
                }
            }
        });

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
