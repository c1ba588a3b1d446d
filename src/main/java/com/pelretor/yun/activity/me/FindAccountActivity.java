/*
 * Lets a user apply for an organisation account by entering the organisation code and name and
 * attaching one licence image and one application-report image, with an optional contact section
 * that needs an SMS verification code. Each of two three-column grids starts with an add
 * placeholder, and each picked image is put in front of it while its path is kept in permitPath or
 * reportPath for submitForm to Base64-encode. Toggling the contact section sets changeVisible,
 * which decides the extra checks and which endpoint receives the JSON. The submitting flag blocks
 * repeat submits until a reply arrives, and SendCodeTimer runs the resend countdown after a code
 * is sent.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.MyImageViewAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindAccountActivity extends BaseActivity {
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.et_orgName)
    EditText et_orgName;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.ll_iv1)
    LinearLayout ll_iv1;
    @BindView(R.id.change_name)
    EditText change_name;
    @BindView(R.id.change_code)
    EditText change_code;
    @BindView(R.id.change_phone)
    EditText change_phone;
    @BindView(R.id.change_yzm)
    EditText change_yzm;
    @BindView(R.id.change_em)
    EditText change_em;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.safe_state)
    ImageView safe_state;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.sendCodeTv)
    Button sendCodeTv;
    @BindView(R.id.login_ll)
    LinearLayout login_ll;


    /**
     * Each list holds the picked image, if any, followed by the add placeholder. The placeholder
     * has a non-zero resId and picked images keep resId 0, which is how the callbacks tell them
     * apart.
     */
    private List<ImageViewModel> permitImages = new ArrayList<>();
    private List<ImageViewModel> reportImages = new ArrayList<>();

    /**
     * Paths of the chosen licence and report files; an empty string means nothing is chosen, and
     * submitForm rejects that.
     */
    private String permitPath = "";
    private String reportPath = "";
    /**
     * True while the contact section is open; it selects the contact endpoint and its extra checks
     * in submitForm.
     */
    private boolean  changeVisible=false;
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .applySystemFits(false)  //此处view如果是布局文件的根view，如果设置了fitsSystemWindows=true，此处要设置为false
                .init();
    }




    @Override
    protected void initView() {
        super.initView();
        // The grids and the timer are set up here, and codeTimer must exist before a send-code
        // reply can start it.
        initRecyclerView();
        initReportRecyclerView();
        codeTimer = new SendCodeTimer(60000, 1000);
    }


    private void initReportRecyclerView() {
        // Turning off change animations keeps the grid from cross-fading when the list is reset;
        // the cast assumes the RecyclerView still uses its default animator.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview1.setLayoutManager(gridLayoutManager);
        ((DefaultItemAnimator) recyclerview1.getItemAnimator()).setSupportsChangeAnimations(false);
        reportAdapter = new MyImageViewAdapter(this, new MyImageViewAdapter.OnClickCallback() {
            @Override
            public void callBack(ImageView imageView, int i, ImageViewModel imageViewModel,BaseViewHolder holder) {
                MyLog.e(""+imageViewModel.resId);
                // With the list at [placeholder] (size 1), tapping the placeholder opens the
                // picker. After one pick the list is [image, placeholder] (size 2), so a further
                // tap only shows the "only one can be uploaded" toast.
                if (reportImages.size()<2&&imageViewModel.resId!=0) {
                    chooseFile1();
                }else if (reportImages.size()>1&&imageViewModel.resId!=0){
                    ToastUtils.showShort("只能上传一张");
                }

            }
        }, new MyImageViewAdapter.OnLongClickCallback(){
            @Override
            public void callBack(ImageView imageView, int i, ImageViewModel imageViewModel,BaseViewHolder holder) {
                MyLog.e(""+imageViewModel.resId);
                // A long press works only on a picked image (resId 0). It shows that cell's close
                // icon, and tapping the icon removes the item at the long-pressed position, clears
                // reportPath so submitForm asks for a new report, and hides the icon.
                if (reportImages.size()>1&&imageViewModel.resId==0){
                    ImageView ivDelete=holder.getView(R.id.img_close);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reportImages.remove(i);
                            reportAdapter.setList(reportImages);
                            reportAdapter.notifyDataSetChanged();
                            reportPath="";
                            ivDelete.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        reportAdapter.setAnimationEnable(true);
        reportAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview1.setAdapter(reportAdapter);
        // Seeds the list with the add placeholder; without it the grid would be empty and nothing
        // could open the picker.
        ImageViewModel imageViewModel = new ImageViewModel();
        imageViewModel.resId = R.mipmap.add_pic;
        reportImages.add(imageViewModel);
        reportAdapter.setList(reportImages);
    }

    private MyImageViewAdapter permitAdapter;
    private MyImageViewAdapter reportAdapter;
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        permitAdapter = new MyImageViewAdapter(this, new MyImageViewAdapter.OnClickCallback() {
            @Override
            public void callBack(ImageView imageView, int i, ImageViewModel imageViewModel,BaseViewHolder holder) {
                // Same rule as the report grid: a pick is allowed only while the placeholder is
                // the sole item.
                if (permitImages.size()<2&&imageViewModel.resId!=0) {
                    chooseFile();
                }else if (permitImages.size()>1&&imageViewModel.resId!=0){
                    ToastUtils.showShort("只能上传一张");
                }

            }
        }, new MyImageViewAdapter.OnLongClickCallback(){
            @Override
            public void callBack(ImageView imageView, int i, ImageViewModel imageViewModel,BaseViewHolder holder) {
                // Deleting the licence image also resets permitPath, so submission is blocked
                // until another licence is chosen.
                if (permitImages.size()>1&&imageViewModel.resId==0){
                    ImageView ivDelete=holder.getView(R.id.img_close);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permitImages.remove(i);
                            permitAdapter.setList(permitImages);
                            permitAdapter.notifyDataSetChanged();
                            permitPath="";
                            ivDelete.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        permitAdapter.setAnimationEnable(true);
        permitAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(permitAdapter);
        // The licence grid starts with only its add placeholder, like the report grid.
        ImageViewModel imageViewModel = new ImageViewModel();
        imageViewModel.resId = R.mipmap.add_pic;
        permitImages.add(imageViewModel);
        permitAdapter.setList(permitImages);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ImageViewModel imageViewModel = new ImageViewModel();
        ImageViewModel imageViewModel1 = new ImageViewModel();
        switch (requestCode) {
            case 0:
                if (data == null || data.getData() == null) {
                } else {
                    String filePath = BitmapUtil.getRealPathFromUri(this, data.getData());
                    if (Utils.fileIsExists(filePath)) {
                        imageViewModel.path = filePath;
                        permitPath=filePath;
                        // Inserting at index 0 keeps the placeholder last and raises the list size
                        // to 2, which the click callback then treats as full.
                        permitImages.add(0, imageViewModel);
                        permitAdapter.setList(permitImages);
                    } else {
                        ToastUtils.showShort("用户已取消");
                    }

                }
                break;
            case 3:
                if (data == null || data.getData() == null) {
                } else {
                    String filePath = BitmapUtil.getRealPathFromUri(this, data.getData());
                    if (Utils.fileIsExists(filePath)) {
                        imageViewModel1.path = filePath;
                        reportPath=filePath;
                        reportImages.add(0, imageViewModel1);
                        reportAdapter.setList(reportImages);
                    } else {
                        ToastUtils.showShort("用户已取消");
                    }

                }
                break;
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, String... perms) {
        MyLog.e("onPermissionsGranted.........................");
    }

    /**
     * Set when a submit request starts and cleared in both of its callbacks, so repeated taps on
     * tv_ok while a request is pending are ignored.
     */
    private boolean submitting=false;
    @OnClick({R.id.tv_no, R.id.tv_ok, R.id.ll_iv1, R.id.sendCodeTv})
    public void onViewClicked(View view) {
        // The phone number is read on every click, but only the send-code branch uses it.
        String telNumber = change_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_no:
                finish();
                break;

            case R.id.tv_ok:
                if (submitting){
                    return;
                }
                submitForm();
                break;


            case R.id.ll_iv1:
                // Swaps the arrow image and shows or hides the contact section; the flag also
                // changes what submitForm validates and where it posts.
                if (changeVisible){
                    changeVisible=false;
                    iv_bg.setBackgroundResource(R.mipmap.xiala);
                    ll_change.setVisibility(View.GONE);
                }else {
                    changeVisible=true;
                    iv_bg.setBackgroundResource(R.mipmap.shousuo);
                    ll_change.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.sendCodeTv:
                if (StringUtils.isEmpty(telNumber)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!Utils.isMobile(telNumber)) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // Only clickability is turned off while the request is pending; both failure paths
                // turn it back on so the user can retry.
                sendCodeTv.setClickable(false);
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("telNumber", telNumber);
                // checkCodeType is sent to the server unchanged alongside the phone number.
                paramsMap.put("checkCodeType", 5);
                ApiClient.getInstance(this).requestWithParams("api/ThreeApi/SMS/SendVerificationCode",
                        paramsMap, new ApiClient.ResponseCallback() {
                            @Override
                            public void failed(IOException e) {
                                ToastUtils.showShort("错误：   " + e.getMessage());
                                sendCodeTv.setClickable(true);
                            }

                            @Override
                            public void success(String json) throws IOException {
                                BaseBean useResult = GsonUtils.fromJson(json, BaseBean.class);
                                if (useResult.Success) {
                                    // On success the countdown starts and the button is also
                                    // disabled until SendCodeTimer.onFinish enables it again.
                                    codeTimer.start();
                                    sendCodeTv.setEnabled(false);
                                    ToastUtils.showShort("验证码发送成功");
                                } else {
                                    ToastUtils.showShort(useResult.Msg);
                                    sendCodeTv.setClickable(true);
                                }
                            }
                        });
                break;
        }
    }

    private void submitForm() {
        // Both images are encoded before validation and sent as data URIs with a jpg prefix. Their
        // paths are checked only afterwards, so the encoded strings are used only once both paths
        // are known to be non-empty.
        String permitBase64="data:image/jpg;base64,"+ BitmapUtil.imageToBase64(permitPath);
        String reportBase64="data:image/jpg;base64,"+ BitmapUtil.imageToBase64(reportPath);

        String OrgCode=et_code.getText().toString().trim();
        String OrgName=et_orgName.getText().toString().trim();
        String LinkMan=change_name.getText().toString().trim();
        String IdNumber=change_code.getText().toString().trim();
        String Tel=change_phone.getText().toString().trim();
        String VerificationCode=change_yzm.getText().toString().trim();
        String Email=change_em.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure with its own toast: code
        // present, code format, name, licence, report, then the contact fields if the section is
        // open.
        if (TextUtils.isEmpty(OrgCode)){
            ToastUtils.showShort("请输入信用（或组织结构）代码");
            return;
        }
        if (!Utils.isCreditCode(OrgCode)){
            ToastUtils.showShort("信用代码格式错误");
            return;
        }
        if (TextUtils.isEmpty(OrgName)){
            ToastUtils.showShort("请输入企业名称");
            return;
        }


        if (TextUtils.isEmpty(permitPath)){
            ToastUtils.showShort("请添加企业营业执照");
            return;
        }
        if (TextUtils.isEmpty(reportPath)){
            ToastUtils.showShort("请添加申请报告");
            return;
        }
        // With the contact section open, the contact name, ID number, phone, verification code and
        // a valid email are also required, and they are sent to the LinkMan endpoint. Otherwise
        // only the organisation fields and images go to the AccountGet endpoint.
        if (changeVisible){
            if (TextUtils.isEmpty(LinkMan)){
                ToastUtils.showShort("请输入联系人姓名");
                return;
            }
            if (TextUtils.isEmpty(IdNumber)){
                ToastUtils.showShort("请输入身份证号码");
                return;
            }
            if (TextUtils.isEmpty(Tel)){
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(VerificationCode)){
                ToastUtils.showShort("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(Email)){
                ToastUtils.showShort("请输入邮箱地址");
                return;
            }
            if (!Utils.isEmail(Email)){
                ToastUtils.showShort("请输入正确的邮箱地址");
                return;
            }
            // The flag is set only after every check passes, so a failed check never leaves the
            // form locked.
            submitting = true;
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("OrgCode", OrgCode);
            paramsMap.put("OrgName", OrgName);
            paramsMap.put("Permit", permitBase64);
            paramsMap.put("Peport", reportBase64);
            paramsMap.put("LinkMan", LinkMan);
            paramsMap.put("IdNumber", IdNumber);
            paramsMap.put("Tel", Tel);
            paramsMap.put("Email", Email);
            paramsMap.put("VerificationCode", VerificationCode);


            // The map is sent as one JSON body rather than as form parameters.
            String result_string = GsonUtils.toJson(paramsMap);

            ApiClient.getInstance(this).requestWithJson("api/ThreeApi/UnifiedLogin/AppMfqyLinkMan",
                    result_string, new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            submitting = false;
                            ToastUtils.showShort("错误：   " + e.getMessage());
                        }

                        @Override
                        public void success(String json) throws IOException {
                            submitting = false;
                            MyLog.e(json);
                            BaseBean useResult = GsonUtils.fromJson(json, BaseBean.class);
                            if (useResult.Success) {
                                // The activity closes only when the server reports success;
                                // otherwise its message is shown and the form stays open for
                                // correction.
                                finish();
                                ToastUtils.showShort("提交成功");
                            } else {
                                ToastUtils.showShort(useResult.Msg);
                            }
                        }
                    });
        }else {
            // Same submit pattern as above, without the contact fields.
            submitting = true;
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("OrgCode", OrgCode);
            paramsMap.put("OrgName", OrgName);
            paramsMap.put("Permit", permitBase64);
            paramsMap.put("Peport", reportBase64);

            String result_string = GsonUtils.toJson(paramsMap);

            ApiClient.getInstance(this).requestWithJson("api/ThreeApi/UnifiedLogin/AppMfqyAccountGet",
                    result_string, new ApiClient.ResponseCallback() {
                        @Override
                        public void failed(IOException e) {
                            submitting = false;
                            ToastUtils.showShort("错误：   " + e.getMessage());
                        }

                        @Override
                        public void success(String json) throws IOException {
                            submitting = false;
                            MyLog.e(json);
                            BaseBean useResult = GsonUtils.fromJson(json, BaseBean.class);
                            if (useResult.Success) {
                                finish();
                                ToastUtils.showShort("提交成功");
                            } else {
                                ToastUtils.showShort(useResult.Msg);
                            }
                        }
                    });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_account;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and onFinish from touching the button after the activity
        // is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * A 60-second countdown with 1-second ticks, created in initView and started only after a code
     * is sent successfully.
     */
    private SendCodeTimer codeTimer;

    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Undoes both the setClickable(false) from the send click and the setEnabled(false)
            // from the success callback, and restores the original label.
            sendCodeTv.setClickable(true);
            sendCodeTv.setEnabled(true);
            sendCodeTv.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the label update once the activity is finishing.
            if (!isFinishing()) {
                long millisecond = millisUntilFinished;
                // Splits the remaining time into days, hours, minutes and seconds, but only
                // seconds are shown. For 45300 ms, day, hour and minute are 0 and second is 45, so
                // the label reads "45秒". Below 60000 ms the minute part is always 0, so seconds
                // hold the whole count.
                long day = millisecond / (24 * 60 * 60 * 1000);
                millisecond = millisecond - day * (24 * 60 * 60 * 1000);

                long hour = millisecond / (60 * 60 * 1000);
                millisecond = millisecond - hour * (60 * 60 * 1000);

                long minute = millisecond / (60 * 1000);
                millisecond = millisecond - minute * (60 * 1000);

                long second = millisecond / 1000;

                String time = "" + second + "秒";
                sendCodeTv.setText(time);
            }
        }
    }
}
