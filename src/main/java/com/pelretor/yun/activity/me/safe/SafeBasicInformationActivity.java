/*
 * Loads the details of one safety review from the API and fills the project information screen
 * with them. The start button then opens ReportActivity, unless the review is finished or its
 * entry period has passed. initView reads the Intent extras, applies the button state and starts
 * the request. The success callback fills the text views from the first entry of each list in the
 * reply and stores recordDate. onViewClicked later uses recordDate for the deadline check, so that
 * check is skipped if the reply never arrives or carries no usable date.
 */
package com.pelretor.yun.activity.me.safe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.safe.SafeBasicInfoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.utils.safe.SafeDictionaryUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SafeBasicInformationActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.safe_dwmc)
    TextView safe_dwmc;
    @BindView(R.id.safe_jsdw)
    TextView safe_jsdw;
    @BindView(R.id.safe_sgdw)
    TextView safe_sgdw;
    @BindView(R.id.safe_sgxkz)
    TextView safe_sgxkz;
    @BindView(R.id.safe_jsgm)
    TextView safe_jsgm;
    @BindView(R.id.safe_zds)
    TextView safe_zds;
    @BindView(R.id.safe_jglx)
    TextView safe_jglx;
    @BindView(R.id.safe_djjc)
    TextView safe_djjc;
    @BindView(R.id.safe_sgjd)
    TextView safe_sgjd;
    @BindView(R.id.safe_xmfl)
    TextView safe_xmfl;
    @BindView(R.id.safe_jldw)
    TextView safe_jldw;
    @BindView(R.id.safe_sglht)
    TextView safe_sglht;
    @BindView(R.id.safe_jllht)
    TextView safe_jllht;
    @BindView(R.id.safe_xmdz)
    TextView safe_xmdz;
    @BindView(R.id.safe_fbdw)
    TextView safe_fbdw;
    @BindView(R.id.safe_remark)
    TextView safe_remark;
    @BindView(R.id.safe_start)
    TextView safe_start;

    /**
     * Read from the launching Intent in initView. recordId and xcsgId go into the detail request,
     * and xcsgId and projectName are passed on to ReportActivity.
     */
    private int recordId;
    /**
     * Value 2 marks the review as finished: the start button is relabelled, made unclickable, and
     * its click handler refuses with a toast.
     */
    private int checkStatus;
    private ManageDaoBean manageBean;
    /**
     * Read from the "type" extra with a default of 1; only value 2 hides the start button.
     */
    private int reviewType;
    private String projectName;
    private int xcsgId;
    /**
     * Stays empty until a reply supplies KPDATE; while it is empty, onViewClicked skips the
     * entry-deadline check.
     */
    private String recordDate = "";

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_basic_information;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("项目基本信息");
        // Supplies the UserId sent with the detail request.
        manageBean = UtilsDao.queryManageDao();
        recordId = getIntent().getIntExtra("ID",0);
        projectName = getIntent().getStringExtra("xmname");
        xcsgId = getIntent().getIntExtra("XCSGID",0);
        checkStatus = getIntent().getIntExtra("SJZT",0);
        reviewType = getIntent().getIntExtra("type",1);

        if (reviewType == 2){
            safe_start.setVisibility(View.GONE);
        }
        if (checkStatus == 2){
            safe_start.setText("考评结束");
            safe_start.setBackgroundResource(R.drawable.shape_corners_60_login_bg);
            safe_start.setClickable(false);
        }



        // Called last, so the extras it sends have already been read into the fields.
        loadReviewDetails();
    }


    //本次要考评的项目的详细信息
    private void loadReviewDetails(){
        Map<String, Object> map = new HashMap<>();
        // CHKTYPE and TYPE are fixed values; the year and quarter are the current ones from Utils.
        map.put("CHKTYPE", 1);
        map.put("TYPE", 3);
        map.put("YEAR", Utils.getYear());
        map.put("QUARTER", Utils.getQuarter());
        map.put("UserId", manageBean.getId());
        map.put("ID", recordId);
        map.put("XCSGID", xcsgId);



        ApiClient.getInstance(this).requestJson("api/SafePrjReview/GetSafeReviewDetails", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {
            }

            @Override
            public void success(String jsonStr) throws IOException {
                MyLog.e(jsonStr);
                SafeBasicInfoBean reviewDetailsBean = GsonUtils.fromJson(jsonStr, SafeBasicInfoBean.class);
                // When Success is false nothing is changed, and the views keep whatever they
                // showed before.
                if (reviewDetailsBean.Success) {
                    if (reviewDetailsBean.List.TBSAFEKPINFO.size() > 0) {
                        SafeBasicInfoBean.ListBean.TBSAFEKPINFOBean tbsafekpinfoBean = reviewDetailsBean.List.TBSAFEKPINFO.get(0);

                        try {
                            // Keeps the first ten characters, the yyyy-MM-dd part that
                            // onViewClicked parses. A null or shorter KPDATE throws here, the
                            // exception is swallowed, and recordDate keeps its earlier value.
                            recordDate = tbsafekpinfoBean.KPDATE.substring(0,10);
                        } catch (Exception e) {
                        }

                        // Each field shows an empty string when the reply value is null or empty.
                        titleTv.setText(TextUtils.isEmpty(tbsafekpinfoBean.BDNAME) ? "" : tbsafekpinfoBean.BDNAME);
                        safe_sgxkz.setText(TextUtils.isEmpty(tbsafekpinfoBean.XCSGNUM) ? "" : tbsafekpinfoBean.XCSGNUM);
                        safe_jsdw.setText(TextUtils.isEmpty(tbsafekpinfoBean.JSNAME) ? "" : tbsafekpinfoBean.JSNAME);
                        safe_sgdw.setText(TextUtils.isEmpty(tbsafekpinfoBean.SGNAME) ? "" : tbsafekpinfoBean.SGNAME);
                        safe_jsgm.setText(TextUtils.isEmpty(tbsafekpinfoBean.JSGM) ? "" : tbsafekpinfoBean.JSGM);
                        String zds = TextUtils.isEmpty(tbsafekpinfoBean.ZDS) ? "" : tbsafekpinfoBean.ZDS;
                        String zcs = TextUtils.isEmpty(tbsafekpinfoBean.ZCS) ? "" : tbsafekpinfoBean.ZCS;
                        // Shown as two parts joined by a slash: ZDS "12" and ZCS "2" give "12/2",
                        // and if both are empty only "/" appears.
                        safe_zds.setText(zds + "/" + zcs);
                        // These four fields show SafeDictionaryUtil lookups of the numeric codes
                        // rather than the raw reply values.
                        safe_jglx.setText(SafeDictionaryUtil.getStructure(tbsafekpinfoBean.JGLXNUM));
                        safe_djjc.setText(SafeDictionaryUtil.getFoundation(tbsafekpinfoBean.JGLXNUM));
                        safe_sgjd.setText(SafeDictionaryUtil.getConstructionStage(tbsafekpinfoBean.SGJDNUM));
                        safe_xmfl.setText(SafeDictionaryUtil.getProject(tbsafekpinfoBean.XMTYPE));
                        safe_jldw.setText(TextUtils.isEmpty(tbsafekpinfoBean.JLNAME) ? "" : tbsafekpinfoBean.JLNAME);
                        safe_sglht.setText(TextUtils.isEmpty(tbsafekpinfoBean.SGLHTNAME1) ? "" : tbsafekpinfoBean.SGLHTNAME1);
                        safe_jllht.setText(TextUtils.isEmpty(tbsafekpinfoBean.JLLHTNAME1) ? "" : tbsafekpinfoBean.JLLHTNAME1);
                        safe_xmdz.setText(TextUtils.isEmpty(tbsafekpinfoBean.XMDZ) ? "" : tbsafekpinfoBean.XMDZ);
                        safe_remark.setText(TextUtils.isEmpty(tbsafekpinfoBean.MARK) ? "" : tbsafekpinfoBean.MARK);
                    }

                    // Only the first entry of each list is shown, and each list is checked on its
                    // own, so one empty list leaves just its own view untouched.
                    if (reviewDetailsBean.List.TBFBCORPINFO.size() > 0) {
                        SafeBasicInfoBean.ListBean.TBFBCORPINFOBean tbfbcorpinfoBean = reviewDetailsBean.List.TBFBCORPINFO.get(0);

                        safe_fbdw.setText(TextUtils.isEmpty(tbfbcorpinfoBean.CORPNAME) ? "" : tbfbcorpinfoBean.CORPNAME);
                    }

                    if (reviewDetailsBean.List.TBKPLOG.size() > 0) {
                        SafeBasicInfoBean.ListBean.TBKPLOGBean tbkpLogBean = reviewDetailsBean.List.TBKPLOG.get(0);

                        safe_dwmc.setText(TextUtils.isEmpty(tbkpLogBean.KPZGBMNAME) ? "" : tbkpLogBean.KPZGBMNAME);
                    }
                }
            }
        });
    }

    @OnClick({R.id.safe_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.safe_start:
                // Repeats the finished-review guard so a click that still arrives is refused.
                if (checkStatus == 2){
                    ToastUtils.showShort("当前项目已提交审核");
                    return;
                }

                if (!TextUtils.isEmpty(recordDate)){
                    try {
                        // Parsed in the device's default time zone, so the result is local
                        // midnight at the start of the record day.
                        long time = new SimpleDateFormat("yyyy-MM-dd").parse(recordDate).getTime();
                        Date mDate = new Date();
                        mDate.setTime(time);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mDate);
                        // A lenient Calendar rolls past the month end: the 30th of a 30-day month
                        // plus 3 becomes the 3rd of the next month. The deadline is therefore
                        // midnight at the start of the third day after the record day.
                        calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH) + 3);
                        Date date = calendar.getTime();
                        MyLog.e((date.getTime()) + "");
                        // Once that moment has passed, the report screen is not opened.
                        if (date.getTime() < System.currentTimeMillis()){
                            ToastUtils.showShort("当前项目录入时效已过");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }


                MyLog.e(xcsgId + "==========");
                // ReportActivity receives the site id and project name but not recordId.
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("XCSGID", xcsgId);
                intent.putExtra("XMNAME",projectName);
                startActivity(intent);
                break;
        }
    }
}
