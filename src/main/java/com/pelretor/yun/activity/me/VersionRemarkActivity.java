/*
 * Shows the details of one app version, identified by the "id" extra that VersionLogActivity
 * passes in. initView reads the id and calls getData, which posts it to the server as a JSON
 * object. When the reply's Success flag is set, the name, remark and other-remark text views are
 * filled. Otherwise the server's Msg is shown as a toast.
 */
package com.pelretor.yun.activity.me;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.AppVersionBean;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VersionRemarkActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.version_name)
    TextView version_name;
    @BindView(R.id.version_person)
    TextView version_person;
    @BindView(R.id.version_remark)
    TextView version_remark;


    String remarkId;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_remark;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("更新详情");

        remarkId = getIntent().getStringExtra("id");
        getData();
    }

    private void getData(){
        Map<String, Object> params = new HashMap<>();

        params.put("id",remarkId);
        // The request body is a JSON object with the single key "id".
        String json = GsonUtils.toJson(params);

        MyLog.e(json);

        ApiClient.getInstance(this).requestWithJson("api/Base_Manage/AppVersion/GetTheData", json, new ApiClient.ResponseCallback() {
            @Override
            public void success(String result) throws IOException {
                MyLog.e(result);

                AppVersionBean data = GsonUtils.fromJson(result,AppVersionBean.class);
                if (data.Success){
                    // The version name is shown after a fixed prefix string.
                    version_name.setText("湘建云"+data.Data.VersionName);
                    version_remark.setText(data.Data.VersionRemark);
                    // A null or empty OtherRemark both become an empty string before setText.
                    version_person.setText(TextUtils.isEmpty(data.Data.OtherRemark)?"":data.Data.OtherRemark);
                }else {
                    ToastUtils.showShort(data.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                // On a network failure the views keep their layout defaults, and only a toast is
                // shown.
                ToastUtils.showShort("网络请求失败，请稍后重试");
            }
        });
    }
}
