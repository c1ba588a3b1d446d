/*
 * Edits the remark of a special-inspection record and saves it on the server. initView reads the
 * record id, the current remark and the submitter's name from the intent. When a locally stored
 * user exists and their real name differs from the submitter's, the text box and the confirm
 * button are disabled. The confirm click builds a one-element ZXJCMARKBean list, posts it as JSON,
 * and closes the screen when the reply reports success.
 */
package com.pelretor.yun.activity.me.safe;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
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

public class UpdateContentActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.idea_content)
    EditText idea_content;
    @BindView(R.id.queren)
    TextView queren;
    /**
     * Stays 0 when the "ZXJCXQID" extra is missing; in that case the confirm click returns without
     * sending anything.
     */
    private int zxjcId = 0;  //专项检查id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_context;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(UpdateContentActivity.this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("修改备注");
        zxjcId = getIntent().getIntExtra("ZXJCXQID", 0);  //专项检查id
        String remark = getIntent().getStringExtra("REMARK");
        String username = getIntent().getStringExtra("USERNAME");
        ManageDaoBean bean = UtilsDao.queryManageDao();
        // The ownership check is skipped when there is no stored user or no submitter name was
        // passed, so editing stays enabled in those cases.
        if (bean != null && !TextUtils.isEmpty(username)) {
            if (!bean.getRealName().equals(username)) {
                ToastUtils.showShort("仅限修改本人提交的数据");
                idea_content.setEnabled(false);  //非本人提交不可修改
                queren.setClickable(false);
                queren.setBackgroundResource(R.drawable.button_comp);
            }
        }
        // The remark is filled in even when editing is disabled, so a user who did not submit it
        // can still read it.
        idea_content.setText(remark);
    }

    @OnClick({R.id.queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queren:
                if (zxjcId == 0) {
                    return;
                }
                Map<String, Object> objectMap = new HashMap<>();
                List<ZXJCMARKBean> bean = new ArrayList<>();
                ZXJCMARKBean bean1 = new ZXJCMARKBean();
                bean1.TYPE = 2;
                // The record id is sent as a string, so 42 becomes "42".
                bean1.PID = String.valueOf(zxjcId);
                bean1.MARK = idea_content.getText().toString();
                bean.add(bean1);
                // The list is turned into a JSON string before it goes into the map, and the map
                // is then serialised again. The body therefore carries the list as an escaped
                // string, for example {"ZXJCMARKINFO":"[{...}]"}, not as a nested array.
                objectMap.put("ZXJCMARKINFO", GsonUtils.toJson(bean));
                String param = GsonUtils.toJson(objectMap);
                MyLog.e(param);
                ApiClient.getInstance(UpdateContentActivity.this).requestWithJson("api/SafePrjReview/UpdateZXJCMark", param,
                        new ApiClient.ResponseCallback() {

                            @Override
                            public void success(String result) throws IOException {
                                MyLog.e(result);
                                BaseBean resp = GsonUtils.fromJson(
                                        result, BaseBean.class);
                                // The server's message is shown whether or not the save succeeded;
                                // the screen closes only on Success.
                                ToastUtils.showShort(resp.Msg);
                                if (resp.Success) {
                                    //关闭页面
                                    finish();
                                }
                            }

                            @Override
                            public void failed(IOException e) {
                                ToastUtils.showShort("修改失败，请检查网络后重试");
                            }
                        });
                break;
            default:
                break;
        }
    }
}
