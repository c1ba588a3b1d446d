/*
 * Shows the signed-in account on a profile screen. The account type label comes from the stored
 * loginSort. Each onResume first fills the rows from the locally stored Member and then asks the
 * server for fresh values. A successful reply overwrites six Member fields, saves them through the
 * member DAO and redraws the rows with setData, so storage and screen stay in step. Taps on the
 * user-name and phone rows start UpdateUserInfoActivity with a type extra that names the row.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.model.me.UserBackModel;
import com.pelretor.yun.model.me.UserModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

/**
 * 个人信息: the logged-in user as stored at login, refreshed from the server. The user name and
 * phone rows open UpdateUserInfoActivity.
 */
public class UserInfoAct extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.realNameTv)
    TextView realNameTv;
    @BindView(R.id.idCardTv)
    TextView idCardTv;
    @BindView(R.id.telTv)
    TextView telTv;
    @BindView(R.id.emailTv)
    TextView emailTv;
    @BindView(R.id.typeTv)
    TextView typeTv;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status-bar icons to dark and lets the layout fit inside the system bars.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_user_info_act;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("个人信息");
        // The same labels as the Me tab's header.
        String loginSort = SharedPrefUtil.getInstance(this).getString("loginSort", "3");
        // A missing key reads as "3", which falls to the last branch, as does any value other than
        // "0" or "1".
        if (loginSort.equals("0")) {
            typeTv.setText("手机用户");
        } else if (loginSort.equals("1")) {
            typeTv.setText("企业用户");
        } else {
            typeTv.setText("实人用户");
        }
    }

    /**
     * Runs again after an edit, so the rows show the changed values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Local values appear at once; getData may replace them when the reply arrives.
        Member member = DAOFactory.getMemberDAO().getUserInfo();
        if (member != null) {
            setData(member);
        }
        // A request goes out on every resume, even when no local member exists.
        getData();
    }

    private void setData(Member member) {
        userNameTv.setText(member.UserName);
        realNameTv.setText(member.UserRealName);
        String number = member.UserNumber;
        // An 18-character ID number keeps its first 6 and last 4 characters.
        if (number != null && number.length() == 18) {
            // For example, 18 characters become 6 + 8 asterisks + 4 = 18, so the length is kept.
            // Any other length, and null, is shown unchanged.
            number = number.substring(0, 6) + "********" + number.substring(14, 18);
        }
        idCardTv.setText(number);
        telTv.setText(member.UserTel);
        emailTv.setText(member.UserEmail);
        // A null or empty path leaves headIv as it was; circleCropTransform crops the loaded
        // picture to a circle.
        if (!TextUtils.isEmpty(member.UserImagePath)) {
            // Stored as "/path"; the first character is dropped before the base address, as on the
            // Me tab.
            Glide.with(this).load(HttpApi.baseUrl + member.UserImagePath.substring(1))
                    .apply(RequestOptions.circleCropTransform()).into(headIv);
        }
    }

    /**
     * Asks the server for the current account by the login token and stores what it returns into
     * the local member, which the Me tab also reads.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Without a stored token, an empty string is sent.
        map.put("token", SharedPrefUtil.getInstance(this).getString("loginToken", ""));
        HttpApi.getInstance(this).post("api/ThreeApi/UnifiedLogin/getUserInfo", map, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("个人信息==>" + res);
                UserBackModel bean = GsonUtils.fromJson(res, UserBackModel.class);
                Member member = DAOFactory.getMemberDAO().getUserInfo();
                // Stops on a failed reply, on missing data, when there is no local member to merge
                // into, or when the activity is already finishing, so closed views are not
                // touched.
                if (!bean.Success || bean.Data == null || member == null || isFinishing()) {
                    return;
                }
                UserModel data = bean.Data;
                // Only these six fields are replaced; all other Member fields keep their stored
                // values.
                member.UserName = data.UserName;
                member.UserRealName = data.UserRealName;
                member.UserNumber = data.UserNumber;
                member.UserTel = data.UserTel;
                member.UserEmail = data.UserEmail;
                member.UserImagePath = data.UserImagePath;
                // Saved before redrawing, so later reads of the stored member see the new values.
                DAOFactory.getMemberDAO().update(member);
                setData(member);
            }

            // Failures are dropped silently, and the rows keep the locally stored values.
            @Override
            public void failed(IOException e) {

            }
        });
    }

    @OnClick({R.id.userNameLL, R.id.telLL})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, UpdateUserInfoActivity.class);
        // The type extra is "0" for the user-name row and "1" for the phone row.
        switch (view.getId()) {
            case R.id.userNameLL:
                intent.putExtra("type", "0");
                break;
            case R.id.telLL:
                intent.putExtra("type", "1");
                break;
        }
        // There is no default branch; only these two ids are bound to this method, so the extra is
        // always set.
        startActivity(intent);
    }
}
