/*
 * Lets an operator look up an app user by phone number, see the stored name, ID number and both ID
 * photos, and then clear that user's real-name status on the server. A search starts either from
 * the search button, which calls search at once, or from the keyboard's search action, which goes
 * through mHandler with a 300 ms delay so a burst of actions becomes one request. A successful
 * search stores the user id in queryUserId, fills the inputs through setData and builds the role
 * list. submit needs that id, and after the server confirms, reset clears it and the form, so a
 * new search is required.
 */
package com.dorlelix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.widget.SearchViewCenter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.dialog.DialogImage;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.dorlelix.adapter.AuthInfoProcessingAdapter;
import com.dorlelix.model.ApiResponseBean;
import com.dorlelix.model.AppUserForIdCodeError;
import com.dorlelix.model.AuthInfoProcessingListItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthInfoProcessingActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.authSearchView)
    SearchViewCenter searchView;
    @BindView(R.id.tvAuthSearch)
    TextView tv_search;
    @BindView(R.id.frontFullImageSrc)
    ImageView frontFullImageSrc;
    @BindView(R.id.backFullImageSrc)
    ImageView backFullImageSrc;
    @BindView(R.id.user_name_input)
    EditText user_name_input;
    @BindView(R.id.user_idNo_input)
    EditText user_idNo_input;
    @BindView(R.id.clear_btn)
    LinearLayout clear_btn;
    @BindView(R.id.completed_btn)
    TextView completed_btn;
    @BindView(R.id.load_more_loading_view)
    AVLoadingIndicatorView load_more_loading_view;
    @BindView(R.id.person_type_layout)
    LinearLayout person_type_layout;

    /**
     * Id of the user found by the last successful search; null before any search and again after
     * reset, and submit refuses to run while it is null.
     */
    String queryUserId;
    /**
     * Message code for the delayed keyboard search posted to mHandler.
     */
    private final int RC_SEARCH = 1;
    /**
     * Delay in milliseconds before a keyboard-triggered search runs; a new search action inside
     * this window replaces the pending one.
     */
    private final int INTERVAL = 300;

    /**
     * Wires every click and editor listener on the screen; called once from initView.
     */
    private void bindViewEvent() {
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A hardware Enter key reports both press and release, so only ACTION_DOWN is
                // accepted and one press schedules one search; soft-keyboard actions come with a
                // null event and pass straight through.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                // Dropping any pending search before posting restarts the 300 ms window, so only
                // the last action in a quick burst runs.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, INTERVAL);
                // Returning true consumes the action so the editor's default handling does not
                // also run.
                return true;
            }
            return false;
        });
        // The button path searches immediately and skips the handler delay.
        tv_search.setOnClickListener(v -> search(searchView.getText().toString().trim()));
        frontFullImageSrc.setOnClickListener(v -> {
            // The full-size dialog opens only once an image has been loaded; before a search or
            // after reset the drawable is null and the tap does nothing.
            if (frontFullImageSrc.getDrawable() != null) {
                DialogImage.withContext(this)
                        .setImageDrawable(frontFullImageSrc.getDrawable())
                        .show();
            }
        });
        backFullImageSrc.setOnClickListener(v -> {
            if (backFullImageSrc.getDrawable() != null) {
                DialogImage.withContext(this)
                        .setImageDrawable(backFullImageSrc.getDrawable())
                        .show();
            }
        });
        completed_btn.setOnClickListener(v -> submit());
    }

    /**
     * Returns the screen to its starting state after a successful status change; clearing
     * queryUserId is what forces a fresh search before the next submit, and the role list is only
     * hidden, not emptied.
     */
    private void reset() {
        queryUserId = null;
        searchView.setText("");
        user_name_input.setText("");
        user_idNo_input.setText("");
        frontFullImageSrc.setImageDrawable(null);
        backFullImageSrc.setImageDrawable(null);
        person_type_layout.setVisibility(View.GONE);
        clear_btn.setVisibility(View.GONE);
    }

    /**
     * Looks up a user by phone number with a GET request and fills the screen from the response;
     * every outcome other than a found, authenticated user ends in a toast and leaves queryUserId
     * and the fields as they were.
     */
    private void search(String userPhone) {
        // isSpace treats null, empty and all-whitespace input alike, so no request is sent for
        // them.
        if (StringUtils.isSpace(userPhone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        // The trimmed phone number goes straight into the userTel query parameter.
        ApiClient.getInstance(this).get("api/AppUser/GetAppUserForIdCodeError?userTel=" + userPhone, new ApiClient.ResponseCallback() {
            @Override
            public void success(String json) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds an
                // AppUserForIdCodeError for Data instead of a plain map.
                ApiResponseBean<AppUserForIdCodeError> bean = GsonUtils.fromJson(json, new TypeToken<ApiResponseBean<AppUserForIdCodeError>>() {
                }.getType());
                if (bean.Success) {
                    if (bean.Data == null) {
                        ToastUtils.showShort("搜索为空");
                        return;
                    }
                    // A null IsAuthUser counts as false, so unboxing never meets null.
                    if (bean.Data.IsAuthUser == null || !bean.Data.IsAuthUser) {
                        ToastUtils.showShort("用户身份信息为空");
                        return;
                    }
                    // From here on submit acts on this user, even if the photos below fail to
                    // load.
                    queryUserId = bean.Data.Id; // 保存身份id
                    String trueUserName = bean.Data.UserRealName;
                    String idNumber = bean.Data.UserNumber; // 身份证号
                    String FontIdPhotoPath = bean.Data.FontIdPhotoPath; // 正面
                    String BackIdPhotoPath = bean.Data.BackIdPhotoPath; // 反面

                    // The clear area is shown only when the user has not passed real-person
                    // verification; a null flag is treated as not passed.
                    if (bean.Data.IsRealPersonAuth != null && bean.Data.IsRealPersonAuth) {
                        clear_btn.setVisibility(View.GONE);
                    } else {
                        clear_btn.setVisibility(View.VISIBLE);
                    }
                    setData(trueUserName, idNumber, FontIdPhotoPath, BackIdPhotoPath);
                    // 处理用户角色列表数据
                    if (bean.Data.PersonTypeList != null && !bean.Data.PersonTypeList.isEmpty()) {
                        List<AuthInfoProcessingListItem> userRoleList = new ArrayList<>();
                        // The permission is read once and copied into each role item, so all rows
                        // carry the same flag.
                        boolean permission = ActivityUtils.getPermission("processappuserpersontype");
                        for (AppUserForIdCodeError.DataBean roleItem : bean.Data.PersonTypeList) {
                            // Each server role item becomes one row with its ids, type, name and
                            // creation time.
                            userRoleList.add(new AuthInfoProcessingListItem(roleItem.Id, roleItem.UserId,
                                    roleItem.PersonType, roleItem.PersonTypeName, roleItem.CreateTime, permission));
                        }
                        // 展示角色列表
                        AuthInfoProcessingAdapter studentBatchSetAdapter = new AuthInfoProcessingAdapter(AuthInfoProcessingActivity.this, userRoleList);
                        // A new adapter and layout manager are set on every search that returns
                        // roles, replacing the previous list.
                        RecyclerView rv_evaluate = findViewById(R.id.authInfoProcessingRv);
                        rv_evaluate.setLayoutManager(new LinearLayoutManager(AuthInfoProcessingActivity.this, RecyclerView.VERTICAL, false));
                        rv_evaluate.setAdapter(studentBatchSetAdapter);
                        person_type_layout.setVisibility(View.VISIBLE);
                    } else {
                        // With no roles the old list stays in the RecyclerView, but its container
                        // is hidden.
                        person_type_layout.setVisibility(View.GONE);
                    }
                } else ToastUtils.showShort(bean.Msg);
            }

            @Override
            public void failed(IOException e) {
                ToastUtils.showShort("网络请求失败，请重试");
            }
        });
    }

    //展示数据
    private void setData(String trueUserName, String idNumber, String FontIdPhotoPath, String BackIdPhotoPath) {
        // Name and ID number are shown even when the photos turn out to be missing.
        user_name_input.setText(trueUserName);
        user_idNo_input.setText(idNumber);
        // Both photo paths must be present; if either is empty neither image loads and images from
        // an earlier search stay on screen.
        if (!StringUtils.isEmpty(FontIdPhotoPath) && !StringUtils.isEmpty(BackIdPhotoPath)) {
            // substring(1) drops the first character of the stored path, e.g. "/img/a.jpg" becomes
            // "img/a.jpg" before it is appended to ApiClient.baseUrl; the emptiness check above
            // keeps substring from throwing.
            String frontUrl = ApiClient.baseUrl + FontIdPhotoPath.substring(1);
            String backUrl = ApiClient.baseUrl + BackIdPhotoPath.substring(1);
            // Glide loads asynchronously and ties each request to this activity's lifecycle.
            Glide.with(this).load(frontUrl).into(frontFullImageSrc);
            Glide.with(this).load(backUrl).into(backFullImageSrc);
        } else {
            ToastUtils.showShort("身份证图片为空");
        }
    }

    /**
     * Asks for confirmation and then posts the found user's id to change their real-name status;
     * the request is sent only from the dialog's confirm button.
     */
    private void submit() {
        // queryUserId is set only by a successful search, so this blocks submitting before one.
        if (queryUserId == null) {
            ToastUtils.showShort("请输入手机号搜索");
            return;
        }
        Modal modal = Modal.withContext(this);
        modal.setMessage("确认是否删除该用户的实名状态？")
                .setPositiveOnClick("确认", v -> {
                    Map<String, Object> hashMap = new HashMap<>();
                    // The body is a JSON object holding only the key Id.
                    hashMap.put("Id", queryUserId);
                    ApiClient.getInstance(this).post("api/AppUser/UpdateAppUserAuthStatus", GsonUtils.toJson(hashMap), new ApiClient.ResponseCallback() {
                        @Override
                        public void success(String json) {
                            load_more_loading_view.hide();
                            load_more_loading_view.setVisibility(View.GONE);
                            completed_btn.setVisibility(View.VISIBLE);
                            // Parsed with the raw class because only Success and Msg are read.
                            ApiResponseBean<Object> bean = GsonUtils.fromJson(json, ApiResponseBean.class);
                            if (bean.Success) {
                                ToastUtils.showShort("处理成功");
                                // reset clears queryUserId, so another submit needs a new search
                                // first.
                                reset();
                                modal.hide();
                            } else {
                                ToastUtils.showShort(bean.Msg);
                            }
                        }

                        @Override
                        public void failed(IOException e) {
                            ToastUtils.showShort("网络请求失败，请重试");
                        }
                    });
                }).show();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar text and lets the system fit the layout around the system bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The listeners are attached here, as part of the base class's view setup.
        bindViewEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_info_processing;
    }

    /**
     * Created while the activity is being built, so it uses that thread's looper and its messages
     * run there.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case RC_SEARCH:
                    // The text is read when the message fires, not when it was posted, so anything
                    // typed during the delay is included.
                    String key = searchView.getText().toString();
                    search(key.trim());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are used directly here, right after super.onCreate.
        tooBarTitleTv.setText("实名认证状态处理");
        searchView.searchTxt = "请输入手机号搜索";
    }
}
