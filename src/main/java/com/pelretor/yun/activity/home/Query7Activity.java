/*
 * Queries a supervisor qualification certificate by name, ID number, a verification code and a
 * supervision type. On start, and again on each refresh_tv click, getData fetches a
 * verification-code image string, converts it with BitmapUtil and shows it in refresh_iv. The
 * radio group sets superviseType to 1 or 2. Pressing query checks the inputs and posts them to
 * AuthSupervisor; on success it opens Query7ContentActivity with the certificate image URL,
 * otherwise it shows the server's message.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.Query7Bean;
import com.pelretor.yun.model.home.Query7ImageBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

public class Query7Activity extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.query7_name)
    ClearEditText query7_name;
    @BindView(R.id.query7_code)
    ClearEditText query7_code;
    @BindView(R.id.query7_id)
    ClearEditText query7_id;
    @BindView(R.id.refresh_tv)
    TextView refresh_tv;
    @BindView(R.id.refresh_iv)
    ImageView refresh_iv;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.query7)
    TextView query7;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_query7;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        // The verification-code image is requested before the title is set, so the user can read
        // the code they must type.
        getData();
        tooBarTitleTv.setText("建设工程质量安全监督人员资格证书查询");
        super.initView();
        // The lambda forwards each radio change to onRadioChecked, which keeps superviseType in
        // step with the checked button.
        radio_group.setOnCheckedChangeListener(
                (radioGroup, id) -> onRadioChecked(radioGroup, id)
        );

    }

    // Loads the verification code image
    private void getData() {
        // Empty parameter map: the verification-code request sends no query parameters.
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        ApiClient.with(this).get("api/JgApi/AuthSupervisorVerifyCode", objectObjectHashMap, new ApiClient.ResponseCallback() {
            @Override
            public void success(String json) throws IOException {
                MyLog.e(json);
                Query7ImageBean query7ImageBean = GsonUtils.fromJson(json, Query7ImageBean.class);
                if (query7ImageBean.Success) {
                    // Only a non-empty image string is decoded; otherwise, and on failure,
                    // refresh_iv keeps whatever image it had.
                    if (!TextUtils.isEmpty(query7ImageBean.Data)) {

                        Glide.with(Query7Activity.this).load(BitmapUtil.stringToBitmap(query7ImageBean.Data)).into(refresh_iv);
                    }

                }

            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    /**
     * 0 means no type chosen yet; radio_one sets 1 and radio_two sets 2, and any other id leaves
     * the value unchanged.
     */
    int superviseType = 0;

    private void onRadioChecked(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.radio_one:
                superviseType = 1;
                break;
            case R.id.radio_two:
                superviseType = 2;
                break;
        }
    }

    @OnClick({R.id.refresh_tv, R.id.query7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query7:
                String id = query7_id.getText().toString();
                String name = query7_name.getText().toString();
                String code = query7_code.getText().toString();
                // Checks run in order (ID, name, code, type), and only the first missing value is
                // reported before returning.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("身份证号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                if (superviseType == 0) {
                    ToastUtils.showShort("请选择监督类型");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("Name", name);
                map.put("IdCard", id);
                map.put("VerifyCode", code);
                // Stored as an Integer, so Gson writes it as a JSON number, for example
                // "SuperviseType":2, while the other three values are strings.
                map.put("SuperviseType", superviseType);
                String json = GsonUtils.toJson(map);
                MyLog.e(json);
                ApiClient.with(this).post("api/JgApi/AuthSupervisor", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String json) throws IOException {
                        MyLog.e(json);
                        Query7Bean query7Bean = GsonUtils.fromJson(json, Query7Bean.class);
                        // Only the certificate image URL is passed on. When Success is false, the
                        // server's Msg is shown as the toast text.
                        if (query7Bean.Success) {
                            Intent intent = new Intent();
                            intent.setClass(Query7Activity.this, Query7ContentActivity.class);
                            intent.putExtra("data", query7Bean.Data.CertyImgUrl);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShort(query7Bean.Msg);
                        }

                    }

                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("错误：  " + e.getMessage());
                    }
                });
                break;
            case R.id.refresh_tv:
                // Refreshing requests a new verification-code image, which replaces the one in
                // refresh_iv when it arrives.
                getData();
                break;
        }
    }
}
