/*
 * Lets the user change either their user name or their bound phone number, chosen by the "type"
 * intent extra: "0" means name and anything else means phone in initView. initView loads the
 * stored member through UtilsDao, shows only the matching input group and fills in the current
 * value. A click on the commit view first checks that the trimmed input is non-empty. Then
 * showConfirmDialog asks for confirmation, and only its positive button reaches commitUpdate.
 * commitUpdate sends the member's id and the new value to the server, and on a successful reply it
 * writes the value into the shared member, saves it back, opens MainActivity and closes this
 * screen.
 */
package com.pelretor.yun.activity.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.UpdateMessageBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

/**
 * 修改信息界面
 */
public class UpdateUserInfoActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.update_name_before)
    ClearEditText update_name_before;
    @BindView(R.id.update_phone_before)
    ClearEditText update_phone_before;
    @BindView(R.id.update_user_name)
    ClearEditText update_user_name;
    @BindView(R.id.update_user_phone)
    ClearEditText update_user_phone;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.commit)
    TextView commitTv;

    /**
     * Loaded once in initView. Its user id is sent with every update request, and after a
     * successful reply the new name or phone is written into it and persisted.
     */
    private MemberDaoBean member;
    //0用户名修改  1号码修改
    private String updateType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_info;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();

        // This one string decides the mode for the whole screen: initView, onViewClicked and
        // commitUpdate all branch on it.
        updateType = getIntent().getStringExtra("type");
        // Queried before the branch because both modes show a current value from it here, and
        // commitUpdate later needs its user id.
        member = UtilsDao.queryMemberDao();
        //查询成员
        if (updateType.equals("0")) {
            //修改用户名
            tooBarTitleTv.setText("修改用户名");
            // Only one input group is visible at a time, and the commit handler reads only the
            // field that matches updateType.
            ll_phone.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);

            //设置以前的用户名
            update_name_before.setText(member.getUserName());

        } else {
            tooBarTitleTv.setText("更换绑定手机号");
            ll_phone.setVisibility(View.VISIBLE);
            ll_name.setVisibility(View.GONE);
            //设置以前的手机号
            update_phone_before.setText(member.getUserTel());

        }
    }

    @OnClick({R.id.commit})
    public void onViewClicked(View view) {
        // Validation happens here, before the dialog. An empty or whitespace-only entry such as "
        // " trims to "", so it shows a toast and never opens the confirmation.
        switch (view.getId()) {
            case R.id.commit:
                // 上传修改内容
                if (updateType.equals("0")) {
                    //修改用户名
                    if (TextUtils.isEmpty(update_user_name.getText().toString().trim())) {
                        ToastUtils.showShort("用户名不能为空");
                        return;
                    } else {
                        showConfirmDialog("确认修改为当前用户名？");
                    }
                } else {
                    //修改手机号
                    if (TextUtils.isEmpty(update_user_phone.getText().toString().trim())) {
                        ToastUtils.showShort("手机号不能为空");
                        return;
                    } else {
                        showConfirmDialog("确认修改为当前手机号？");
                    }

                }
                break;
            default:
                // The annotation and the generated binding attach this handler only to the commit
                // view, so this branch is reached only if another id is wired to it.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * setCancelable(false) keeps the back key from dismissing the dialog. The negative button has
     * no listener and just closes it, while the positive button is the only route to commitUpdate.
     */
    private void showConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commitUpdate();
            }
        });
        builder.show();
    }


    /**
     * Reads the input field again instead of reusing the value checked in onViewClicked. The
     * request body is a map of userID plus either userName or tel.
     */
    private void commitUpdate() {
        switch (updateType) {
            case "0":
                //修改用户名
                String name = update_user_name.getText().toString().trim();
                HashMap<String, Object> map = new HashMap<>();
                map.put("userID", member.getUserId());
                map.put("userName", name.trim());
                ApiClient.getInstance(this).requestWithMap("api/ThreeApi/UnifiedLogin/UpdateUserName", map, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String result) throws IOException {
                        MyLog.e(result);
                        // If the reply's Success flag is false, the stored member is left
                        // untouched and only the server's Msg is shown.
                        UpdateMessageBean bean = GsonUtils.fromJson(result, UpdateMessageBean.class);
                        if (bean.Success) {
                            ToastUtils.showShort(bean.Msg);
                            // The new name is written to the local member only after the server
                            // accepts it, and updateMemberDao then saves that record.
                            member.setUserName(name);
                            UtilsDao.updateMemberDao(member);
                            // MainActivity is started and this screen is finished, so going back
                            // does not return to the edit form.
                            Intent intent = new Intent(UpdateUserInfoActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(bean.Msg);
                        }
                    }

                    @Override
                    public void failed(IOException e) {
                        // On a network failure local data is unchanged, and pressing commit again
                        // reopens the confirmation.
                        ToastUtils.showShort("修改失败，请检查网络后重试");
                    }
                });

                break;
            case "1":

                //修改手机号

                String tel = update_user_phone.getText().toString().trim();
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("userID", member.getUserId());
                // Same flow as the name case, except the key is "tel" and the local field updated
                // is userTel.
                map2.put("tel", tel);

                ApiClient.getInstance(this).requestWithMap("api/ThreeApi/UnifiedLogin/UpdateUserTel", map2, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String result) throws IOException {
                        MyLog.e(result);
                        UpdateMessageBean bean = GsonUtils.fromJson(result, UpdateMessageBean.class);
                        if (bean.Success) {
                            ToastUtils.showShort(bean.Msg);
                            // As with the name, the phone number is stored locally only after the
                            // server reports success.
                            member.setUserTel(tel);
                            UtilsDao.updateMemberDao(member);

                            Intent intent = new Intent(UpdateUserInfoActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            ToastUtils.showShort(bean.Msg);
                        }
                    }

                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort("修改失败，请检查网络后重试");
                    }
                });
                break;
        }

    }
}
