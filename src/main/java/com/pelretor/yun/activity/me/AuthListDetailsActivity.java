/*
 * Shows one verification record, passed in as the serializable "AuthListBean" extra, with
 * RecordType choosing between real-name and face labels and the name field to show. initView fills
 * the text views and re-formats CreateTime. It loads the ID photos, and the face photo when there
 * is one, with Glide from ApiClient.BASE_URL plus each stored path without its first character. If
 * either ID photo path is empty, no image loads and a toast asks the user to try again later.
 */
package com.pelretor.yun.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.AuthListBean;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AuthListDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_top_bar_title)
    TextView tooBarTitleTv;

    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.org_name)
    TextView org_name;
    @BindView(R.id.create_time)
    TextView CreateTime;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.front_full_image_src)
    ImageView frontFullImageSrc;
    @BindView(R.id.back_full_image_src)
    ImageView backFullImageSrc;
    @BindView(R.id.face_photo)
    ImageView face_photo;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_validity_period)
    TextView ProcessInfo;
    @BindView(R.id.face_photo_parent)
    RelativeLayout face_photo_parent;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .applySystemFits(true) // 解决状态栏和布局重叠问题，任选其一，默认为false
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AuthListBean.DataBean dataBean = (AuthListBean.DataBean) getIntent().getSerializableExtra("AuthListBean");
        // Defaults to 1; any other value takes the name from RealName instead of UserRealName.
        int recordType = Integer.valueOf(getIntent().getIntExtra("RecordType", 1));

        if (recordType == 1) {
            tooBarTitleTv.setText("实名认证详情");
        } else if (recordType == 2) {

            tooBarTitleTv.setText("人脸识别认证详情");
        }
        String RealName = "";
        if (recordType == 1) {
            RealName = dataBean.UserRealName;
            real_name.setText(RealName);
        } else {
            RealName = dataBean.RealName;
            real_name.setText(RealName);
        }

        org_name.setText(dataBean.OrgName);
        // Parsing and formatting with the same pattern re-pads a leniently parsed value such as
        // one with single-digit fields; an unparsable value only prints a stack trace and leaves
        // the view's default text.
        try {
            Date parse = format.parse(dataBean.CreateTime);
            CreateTime.setText(format.format(parse));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The result text is the same for every record.
        result.setText("认证成功");
        ProcessInfo.setText(dataBean.ProcessInfo);
        if (!TextUtils.isEmpty(dataBean.FontIdPhotoPath) && !TextUtils.isEmpty(dataBean.BackIdPhotoPath)) {
            // The path's first character is dropped before it is appended to BASE_URL.
            String frontFontImagePath = ApiClient.BASE_URL + dataBean.FontIdPhotoPath.substring(1);

            String backFontImagePath = ApiClient.BASE_URL + dataBean.BackIdPhotoPath.substring(1);

            Glide.with(this).load(frontFontImagePath)
                    .into(frontFullImageSrc);
            Glide.with(this).load(backFontImagePath)
                    .into(backFullImageSrc);
            // The face photo loads only inside this branch, so it also needs both ID photo paths
            // to be present.
            if (!TextUtils.isEmpty(dataBean.CertifiedPhotoPath)) {
                String face_photo_path = ApiClient.BASE_URL + dataBean.CertifiedPhotoPath.substring(1);
                Glide.with(this).load(face_photo_path)
                        .into(face_photo);
            }
            // Real-name records hide the face photo area.
            if (recordType == 1) {
                face_photo_parent.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, "请稍等几分钟后再试", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_list_details;
    }
}
