/*
 * Shows the signed-in user's identity category and avatar, and starts an ID-card scan through the
 * OCR SDK. initView builds the session values once: the prefixed user id, a 32-character nonce and
 * a time-based order number. A tap on the personal row fetches a ticket from the server, signs
 * those values together with the ticket, and passes the signature to startOcrDemo. startOcrDemo
 * logs into the SDK and then opens the scan screen. A finished scan opens ResultActivity with the
 * same values, and onActivityResult refreshes the personal rows from the stored result.
 */
package com.pelretor.yun.activity.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.model.TokenModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.StringUtils;
import com.google.common.hash.Hashing;
import com.gyf.immersionbar.ImmersionBar;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.ocr.AppHandler;
import com.webank.ocr.ResultActivity;
import com.webank.ocr.SignUseCase;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.text.Charsets;

public class UserAuthAct extends BaseActivity {


    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.yhsf)
    TextView yhsf;
    @BindView(R.id.imageHeadIv)
    ImageView imageHeadIv;
    @BindView(R.id.alreadyAuthLL)
    LinearLayout alreadyAuthLL;
    @BindView(R.id.go2AutoTv)
    LinearLayout go2AutoTv;
    @BindView(R.id.alreadyAuthLLCompany)
    LinearLayout alreadyAuthLLCompany;
    @BindView(R.id.goCompanyTv)
    LinearLayout goCompanyTv;

    /**
     * Scan mode passed to startActivityForOcr; the normal mode is one of the three modes that
     * onFinish treats as a result to show.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;

    private SignUseCase signUseCase;
    private String openApiAppVersion;
    private String userId;
    /**
     * Created once per activity in initView, so the same nonce is signed, packed into InputData
     * and sent to ResultActivity on every scan attempt.
     */
    private String nonce;
    /**
     * Built from the current time in milliseconds when the view is set up, e.g. ocr_orderNo
     * followed by a 13-digit timestamp.
     */
    private String orderNo;
    private ProgressDialog progressDlg;
    private String title;

    /**
     * Dismisses any earlier dialog before replacing it, so an old one is not left on screen, then
     * configures an indeterminate spinner.
     */
    private void initProgress() {
        //初始化
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= 14) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }

        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This later call overrides the earlier setCancelable(true), so the back key cannot close
        // the dialog; the network callbacks, the SDK callbacks or hideLoading must close it.
        progressDlg.setCancelable(false);
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("用户身份");
        openApiAppVersion = "1.0.0";

        AppHandler handler = new AppHandler(this);
        signUseCase = new SignUseCase(handler);
        initProgress();
        // The prefixed id is sent as user_id in the ticket request and is also one of the signed
        // values.
        userId = "ocr" + SharedPrefUtil.getInstance(this).getString("loginUserId");
        nonce = randomAlphabetic(32);
        orderNo = "ocr_orderNo" + System.currentTimeMillis();
        title = "身份证识别";

        // A missing loginSort defaults to 3, which falls through to the last branch.
        String loginSort = SharedPrefUtil.getInstance(this).getString("loginSort", "3");
        // Only 0 shows both entry rows; 1 hides both and shows both verified rows; any other value
        // hides only the personal entry and keeps the company entry.
        if (loginSort.equals("0")){//手机认证用户
            yhsf.setText("手机认证用户");
            go2AutoTv.setVisibility(View.VISIBLE);
            alreadyAuthLL.setVisibility(View.GONE);

            goCompanyTv.setVisibility(View.VISIBLE);
            alreadyAuthLLCompany.setVisibility(View.GONE);
        }else if (loginSort.equals("1")){//企业授权用户
            yhsf.setText("企业授权用户");
            go2AutoTv.setVisibility(View.GONE);
            alreadyAuthLL.setVisibility(View.VISIBLE);

            goCompanyTv.setVisibility(View.GONE);
            alreadyAuthLLCompany.setVisibility(View.VISIBLE);
        }else {//实人认证用户
            yhsf.setText("实人认证用户");
            go2AutoTv.setVisibility(View.GONE);
            alreadyAuthLL.setVisibility(View.VISIBLE);

            goCompanyTv.setVisibility(View.VISIBLE);
            alreadyAuthLLCompany.setVisibility(View.GONE);
        }

        //显示头像
        String fileId = DAOFactory.getMemberDAO().getUserInfo().UserImagePath;
        if (!TextUtils.isEmpty(fileId)){
            // substring(1) drops the first character of the stored path, e.g. /img/a.png becomes
            // img/a.png appended to the base URL.
            String url = HttpApi.baseUrl + fileId.substring(1);
            MyLog.e(url);
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(imageHeadIv);
        }

    }



    /**
     * Removes null entries, appends the ticket, sorts the list in natural String order and
     * concatenates it, then returns the SHA-1 of that text over UTF-8 as 40 uppercase hex
     * characters. The caller's list is changed in place. E.g. values [b, a] with ticket c are
     * hashed as abc.
     */
    public static String sign(List<String> values, String ticket) {
        if (values == null) {
            throw new NullPointerException("values is null");
        }
        // values去除空值与ticket加入数组
        values.removeAll(Collections.singleton(null));
        values.add(ticket);
        // Sorting makes the signature independent of the order in which callers add the values.
        Collections.sort(values);


        StringBuilder sb = new StringBuilder();
        for (String temp : values) {
            sb.append(temp);
        }
        return Hashing.sha1().hashString(sb, Charsets.UTF_8).toString().toUpperCase();
    }

    @OnClick({R.id.go2AutoTv, R.id.goCompanyTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go2AutoTv://身份证ocr识别-自动
                //第一步从服务器获取票据
                progressDlg.show();
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", userId);
                HttpApi.getInstance(this).get("api/ThreeApi/TencentCloud/GetNonceTicket", map, new HttpApi.MyCallback() {
                    @Override
                    public void success(String result) throws IOException {
                        MyLog.e(result);
                        progressDlg.dismiss();
                        TokenModel tokenModel = GsonUtils.fromJson(result, TokenModel.class);
                        // When Success is false the dialog is already gone and nothing else
                        // happens, with no message to the user.
                        if (tokenModel.Success) {
                            String ticket = tokenModel.Data;
                            List<String> values = new ArrayList<String>();
                            // The four values signed here are the same ones startOcrDemo passes in
                            // InputData; orderNo goes into InputData but is not signed.
                            values.add("WB_APP_ID_PLACEHOLDER");
                            values.add(nonce);
                            values.add(openApiAppVersion);
                            values.add(userId);
                            //生成签名
                            String sign = sign(values, ticket);
                            //启动身份证识别流程
                            startOcrDemo(sign);
                        }
                    }

                    @Override
                    public void failed(IOException e) {
                        MyLog.e(e.getMessage());
                        progressDlg.dismiss();
                    }
                });
                break;
            case R.id.goCompanyTv://企业授权
                Intent intent = new Intent();
                intent.setClass(this, EnterpriseMessageActivity.class);
                this.startActivity(intent);
                break;
        }
    }


    /**
     * Packs the session values and the signature into the bundle that the SDK reads at init. After
     * a successful login it starts the scan in the mode held in type. The loading dialog is
     * dismissed in both login callbacks.
     */
    public void startOcrDemo(String sign) {
        Bundle bundle = new Bundle();
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(orderNo, "WB_APP_ID_PLACEHOLDER", openApiAppVersion, nonce, userId, sign);
        bundle.putSerializable("inputData", inputData);
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", title);
        bundle.putString("water_mask_text", "仅供本次业务使用");
        bundle.putLong("scan_time", 20000); //设置拍摄时间为20秒
        //设置是否识别正反面
        bundle.putString("ocr_flag", "1");
        //开启登录流程
        WbCloudOcrSDK.getInstance().init(this, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                MyLog.e("onLoginSuccess()");
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }

                //登录成功后开启OCR流程
                WbCloudOcrSDK.getInstance().startActivityForOcr(UserAuthAct.this, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void onFinish(String code, String msg) {
                        //OCR sdk退出后的处理
                        MyLog.e("onFinish()" + code + "" + " msg:" + msg);
                        // The results are read back from the SDK singleton rather than from the
                        // callback arguments.
                        if ("0".equals(code)) {
                            WbCloudOcrSDK.WBOCRTYPEMODE modeType = WbCloudOcrSDK.getInstance().getModeType();
                            // Only these three modes open ResultActivity; any other mode with code
                            // 0 does nothing.
                            if (modeType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal)
                                    || modeType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide)
                                    || modeType.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide)) {
                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc);
                                MyLog.e("识别成功" + WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc);
                                MyLog.e("len:" + new File(WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc).length());
                                Intent intent = new Intent(UserAuthAct.this, ResultActivity.class);
                                //把ocr有关参数传入result页面
                                intent.putExtra("userId", userId);
                                intent.putExtra("nonce", nonce);
                                intent.putExtra("orderNo", orderNo);
                                // onActivityResult ignores this request code and reacts only to
                                // the result code.
                                startActivityForResult(intent, 0);
                            }
                        } else {
                            MyLog.e("识别失败");
                        }
                    }
                }, type);

            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                MyLog.e("onLoginFailed()");
                if (progressDlg != null){
                    progressDlg.dismiss();
                }
                //授权失败
                if (errorCode.equals("-20000")){
                    Toast.makeText(UserAuthAct.this,"传入参数有误！" + errorMsg, Toast.LENGTH_SHORT).show();
                }else {
                    MyLog.e("登录OCR sdk失败！" + "errorCode= " + errorCode + " ;errorMsg="+ errorMsg);
                    Toast.makeText(UserAuthAct.this,"登录OCR sdk失败！" + "errorCode= " + errorCode + " ;errorMsg="+ errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Only resultCode RESULT_CANCELED is handled; the request code and intent are
     * ignored. The personal rows follow whether "idcardResult" is stored, and the company rows
     * keep the state set in initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            String idcardResult = SharedPrefUtil.getInstance(this).getString("idcardResult");
            // An empty or missing stored result counts as not verified.
            if (StringUtils.isEmpty(idcardResult)) {
                //未认证
                go2AutoTv.setVisibility(View.VISIBLE);
                alreadyAuthLL.setVisibility(View.GONE);

            } else {
                go2AutoTv.setVisibility(View.GONE);
                alreadyAuthLL.setVisibility(View.VISIBLE);

            }
        }
    }


    /**
     * Builds count characters. For each one, a random bit chooses between a letter, upper or lower
     * case with equal chance, and a digit 0–9. With count 32 the nonce is 32 characters long, and
     * a count of 0 or less returns an empty string.
     */
    public String randomAlphabetic(int count) {
        Random random = new SecureRandom();
        //计数
        int x = 0;
        String cType; // 字符类型
        String val = "";

        while (x < count) {
            int j = random.nextInt(2) % 2;

            if (j % 2 == 0) cType = "char";
            else cType = "num";

            if ("char".equalsIgnoreCase(cType)) {
                // 65 and 97 are the ASCII codes of A and a, so adding 0–25 gives A–Z or a–z.
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(cType)) {
                val += String.valueOf(random.nextInt(10));
            }
            x++;
        }

        return val;
    }


    //加载框控制方法

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons suit the light title bar, and system-window fitting keeps content
        // below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_user_auth_act;
    }
}
