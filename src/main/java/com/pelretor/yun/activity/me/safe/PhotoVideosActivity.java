/*
 * Shows one photo or video from the Intent's PATH with a remark field, and saves that remark to
 * the server. initView decides whether editing is allowed. Editing is disabled when the stored
 * manager's real name differs from the USERNAME extra, or when no FJID attachment id was passed.
 * The confirm button sends the remark for attachmentId as a JSON post and closes the screen only
 * when the server reports success. Nothing is returned to the calling activity.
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
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.safe.ZXJCMARKBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoVideosActivity extends BaseActivity {


    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.idea_content)
    EditText idea_content;
    @BindView(R.id.queren)
    TextView queren;

    /**
     * Comes from the FJID extra; 0, which is also the default when the extra is missing, marks an
     * attachment whose remark cannot be edited.
     */
    private int attachmentId;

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

        String userName = getIntent().getStringExtra("USERNAME");

        // Only the submitter may edit the remark
        ManageDaoBean manageDao = UtilsDao.queryManageDao();
        // The check is skipped, leaving editing enabled, when no manager record is stored or
        // USERNAME is empty; only a non-empty name that differs from getRealName locks the form.
        if (manageDao != null && !TextUtils.isEmpty(userName) && !manageDao.getRealName().equals(userName)) {
            ToastUtils.showShort("仅限修改本人提交的数据");
            idea_content.setEnabled(false);
            queren.setClickable(false);
            // Besides disabling the click, the button gets the icon_qsqr background so the locked
            // state is visible.
            queren.setBackgroundResource(R.mipmap.icon_qsqr);
        }

        int type = getIntent().getIntExtra("TYPE", 0);
        String remark = getIntent().getStringExtra("REMARK");
        attachmentId = getIntent().getIntExtra("FJID", 0);
        // This runs independently of the name check, so either condition alone locks the form;
        // when both apply, the same three calls simply repeat.
        if (attachmentId == 0) {
            idea_content.setEnabled(false);
            queren.setClickable(false);
            queren.setBackgroundResource(R.mipmap.icon_qsqr);
        }

        // The remark is filled in even when editing is locked, so a read-only user still sees it.
        idea_content.setText(remark);
        String path = getIntent().getStringExtra("PATH");
        MyLog.e(path);
        // TYPE 1 loads an image with Glide and TYPE 2 streams a video. Any other TYPE, or an empty
        // PATH, shows no media.
        if (type == 1 && !TextUtils.isEmpty(path)) {
            MyLog.e(path);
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
            // This dialog cannot be cancelled by the user and closes when the player is prepared or
            // reports an error.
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
                    // Returning false lets VideoView's default error handling run once the dialog
                    // is gone.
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

    @OnClick(R.id.queren)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queren:
                Map<String, Object> map = new HashMap<>();

                List<ZXJCMARKBean> markBeans = new ArrayList<>();
                // A single bean is sent: TYPE 1, PID holding attachmentId as text, and MARK
                // holding the current remark, which may be empty.
                ZXJCMARKBean markBean = new ZXJCMARKBean();
                markBean.TYPE = 1;
                markBean.PID = String.valueOf(attachmentId);
                markBean.MARK = idea_content.getText().toString();
                markBeans.add(markBean);

                // The list is serialised first and stored as a string, so the request body nests
                // it as an escaped JSON string under ZXJCMARKINFO rather than as a JSON array;
                // with attachmentId 12 the PID inside that string is "12".
                map.put("ZXJCMARKINFO", GsonUtils.toJson(markBeans));
                String json = GsonUtils.toJson(map);
                MyLog.e(json);
                ApiClient.getInstance(this).postJson("api/SafePrjReview/UpdateZXJCMark", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException ex) {
                        MyLog.e(String.valueOf(ex));
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void success(String json) throws IOException {
                        MyLog.e(json);
                        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                        // The server's Msg is shown whether or not the update succeeded; only
                        // Success being true closes the screen.
                        ToastUtils.showShort(baseBean.Msg);
                        if (baseBean.Success) {
                            finish();
                        }

                    }
                });
                break;
            default:
                break;
        }
    }
}
