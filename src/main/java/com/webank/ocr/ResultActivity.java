/*
 * Shows the ID-card fields read by the OCR SDK, then runs face verification and uploads the
 * result. initView reads the nonce, user id and order number from the Intent and fills the views
 * from the SDK's latest result. Tapping next asks the server for a face id under a fresh order
 * number and opens the face SDK with it. Only after a successful face match does send2Server post
 * the card data and both card images, mark the check done and close the screen.
 */
package com.webank.ocr;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.me.FaceModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.webank.normal.tools.WLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ResultActivity extends BaseActivity {
    private static final String TAG = "ResultActivity";

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    private TextView name;
    private TextView sex;
    private TextView nation;
    private TextView birth;
    private TextView address;
    private TextView validDate;
    private TextView idNo;
    private TextView office;
    private TextView frontSign;
    private TextView orderNoTv;
    private TextView ocrId;

    private ProgressDialog progressDlg;
    private EXIDCardResult result;

    /**
     * Face SDK options; setListeners assigns them and openCloudFaceService copies them into the
     * SDK bundle.
     */
    private String color;
    private boolean isShowSuccess;
    private boolean isShowFail;
    private boolean isRecordVideo;
    private boolean isPlayVoice;
    private boolean isEnableCloseEyes;
    private String compareType;
    /**
     * Licence string passed as the last InputData argument to the face SDK.
     */
    String keyListener = "YOUR_FACE_SDK_LICENCE";
    /**
     * nonce and userId come from the Intent and go both into the GetFaceId request and into the
     * SDK InputData.
     */
    String nonce;
    String orderNo;
    String userId;

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("身份证识别");
        nonce = getIntent().getStringExtra("nonce");
        userId = getIntent().getStringExtra("userId");
        orderNo = getIntent().getStringExtra("orderNo");
        // initViews must run before init, because init writes into the TextViews it looks up.
        initViews();
        init();
        initProgress();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_result;
    }

    private void initViews() {
        name = (TextView) findViewById(R.id.user_name);
        sex = (TextView) findViewById(R.id.user_sex);
        nation = (TextView) findViewById(R.id.user_nation);
        birth = (TextView) findViewById(R.id.user_birth);
        address = (TextView) findViewById(R.id.user_address);
        idNo = (TextView) findViewById(R.id.user_idNo);
        office = (TextView) findViewById(R.id.user_office);
        validDate = (TextView) findViewById(R.id.user_validDate);
        frontSign = (TextView) findViewById(R.id.front_sign);
        orderNoTv = (TextView) findViewById(R.id.orderNo);
        ocrId = (TextView) findViewById(R.id.ocrId);
        // Name and card number are read again from the SDK result rather than from the TextViews,
        // then face verification starts.
        findViewById(R.id.nextTv).setOnClickListener(v -> {
            String name = WbCloudOcrSDK.getInstance().getResultReturn().name;
            String idNo = WbCloudOcrSDK.getInstance().getResultReturn().cardNum;
            startIdCard(name, idNo);
        });
    }

    /**
     * Uses the result field that init stored, so it depends on init having run; the image paths
     * come from the same SDK result.
     */
    private void send2Server() {
        String frontFileSrc = WbCloudOcrSDK.getInstance().getResultReturn().frontFullImageSrc;
        String backFileSrc = WbCloudOcrSDK.getInstance().getResultReturn().backFullImageSrc;

        String loginUserId = SharedPrefUtil.getInstance(this).getString("loginUserId");
        Map map = new HashMap();
        map.put("AppId", "YOUR_APP_ID");//应用标识
        map.put("UserID", loginUserId);//用户编号
        map.put("RealName", result.name);//真实姓名
        map.put("IdType", "11");//身份证件类型
        map.put("IdCode", result.cardNum);//身份证件号码
        map.put("Faceverify", "1");//是否关联人脸核身
        // Each image file is base64-encoded and prefixed as a JPEG data URI, e.g. a file encoding
        // to "abc" is sent as "data:image/jpg;base64,abc".
        map.put("FontIdPhoto", "data:image/jpg;base64," + BitmapUtil.imageToBase64(frontFileSrc));//证件人像面base64
        map.put("BackIdPhoto", "data:image/jpg;base64," + BitmapUtil.imageToBase64(backFileSrc));//证件国徽面base64
        // The map is sent as a JSON body; on failure only a toast is shown and the screen stays
        // open, so tapping next starts the whole face check again.
        HttpApi.getInstance(this).post("api/ThreeApi/UnifiedLogin/UserReal", GsonUtils.toJson(map), new HttpApi.MyCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);
                ToastUtils.showShort(data);
                // Stores "1" under idcardResult so other screens reading shared preferences can
                // see the ID check is done.
                SharedPrefUtil.getInstance(ResultActivity.this).putString("idcardResult", "1");
                // the face check is done: a declaration waiting for it (BacklogDetailActivity) goes on
                EventBus.getDefault().post(new MessageBean("5"));
                // Closing only after the flag and event are written means whoever is waiting sees
                // both before this screen goes away.
                finish();
            }

            @Override
            public void failed(IOException error) {
                ToastUtils.showShort(error.getMessage());
                MyLog.e("reseeeeeeeeeeeeeeeeeeeeeeee=========================:" + error.getMessage());
            }
        });
    }


    /**
     * Does nothing when the dialog has not been created yet.
     */
    public void hideLoading() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
    }

    /**
     * Any earlier dialog is dismissed before being replaced. Both SDK-version branches create the
     * same dialog; only older versions also force an inverse background.
     */
    private void initProgress() {
        if (null != progressDlg) {
            progressDlg.dismiss();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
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
        // The later call wins, so the dialog ends up not cancelable by back press or by touching
        // outside; only dismiss calls close it.
        progressDlg.setCancelable(false);
    }

    /**
     * Picks fields by result.type: 1 fills name, sex, nation, birth, address and card number; 2
     * fills issuing office and validity; 0 fills all of them. sign, orderNo and ocrId are shown
     * for every one of these types, and any other type leaves the views empty.
     */
    private void init() {
        result = WbCloudOcrSDK.getInstance().getResultReturn();
        WLogger.d(TAG, "TYPE IS" + result.type);
        if (result.type == 1) {
            name.setText(result.name);
            sex.setText(result.sex);
            nation.setText(result.nation);
            birth.setText(result.birth);
            address.setText(result.address);
            idNo.setText(result.cardNum);
            frontSign.setText(result.sign);
            orderNoTv.setText(result.orderNo);
            ocrId.setText(result.ocrId);
        } else if (result.type == 2) {
            office.setText(result.office);
            validDate.setText(result.validDate);
            frontSign.setText(result.sign);
            orderNoTv.setText(result.orderNo);
            ocrId.setText(result.ocrId);
        } else if (result.type == 0) {
            name.setText(result.name);
            sex.setText(result.sex);
            nation.setText(result.nation);
            birth.setText(result.birth);
            address.setText(result.address);
            idNo.setText(result.cardNum);
            frontSign.setText(result.sign);
            orderNoTv.setText(result.orderNo);
            ocrId.setText(result.ocrId);
            office.setText(result.office);
            validDate.setText(result.validDate);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    /**
     * With these values the SDK shows its own success and fail pages, records video, plays voice,
     * does not allow closed eyes and compares against the ID card.
     */
    private void setListeners() {
        color = "black";
        isShowSuccess = true;
        isShowFail = true;
        isRecordVideo = true;
        isPlayVoice = true;
        isEnableCloseEyes = false;
        compareType = "idCard";

    }

    private void startIdCard(String name, String idNo) {
        // A new 32-character order number per attempt; the same value is sent to the server and
        // passed into InputData, so both refer to one order.
        String requestOrderNo = randomAlphabetic(32);
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("nonceStr", nonce);
        map.put("orderNo", requestOrderNo);
        map.put("name", name);//用户姓名
        map.put("idNo", idNo);//用户身份证号
        MyLog.e("map:" + GsonUtils.toJson(map));
        HttpApi.getInstance(this).get("api/ThreeApi/TencentCloud/GetFaceId", map, new HttpApi.MyCallback() {
            @Override
            public void success(String data) throws IOException {
                // The face id and sign for the SDK come from the Data part of the server reply.
                FaceModel faceModel = GsonUtils.fromJson(data, FaceModel.class);
                openCloudFaceService(FaceVerifyStatus.Mode.ACT, "YOUR_APP_ID", requestOrderNo, faceModel.Data.sign, faceModel.Data.faceId);
            }

            @Override
            public void failed(IOException error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    public void openCloudFaceService(final FaceVerifyStatus.Mode verifyMode, String appId,
                                     final String orderNo, final String sign, String faceId) {
        //唤起刷脸SDK
        final Bundle data = new Bundle();
        // InputData takes faceId, orderNo, appId, version, nonce, userId, sign, mode and licence,
        // in that order; nonce and userId come from this activity's fields.
        final WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId, orderNo, appId, "1.0.0",
                nonce, userId, sign, verifyMode, keyListener);

        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", isShowSuccess);
        data.putBoolean("showFailPage", isShowFail);
        data.putString("colorMode", color);
        data.putBoolean("videoUpload", isRecordVideo);
        data.putBoolean("enableCloseEyes", isEnableCloseEyes);
        data.putBoolean("playVoice", isPlayVoice);
        data.putString("compareType", compareType);
        // Two stages: initSdk logs in first, and the verification screen is started only inside
        // onLoginSuccess.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                MyLog.e("MyLog  onLoginSuccess");
                // The spinner is dismissed on both login outcomes so it cannot stay on screen.
                progressDlg.dismiss();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(ResultActivity.this, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result is only logged; nothing is uploaded and no toast is shown.
                        if (result != null) {

                            if (result.isSuccess()) {
                                MyLog.e("MyLog  刷脸成功! liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());

                                // The toast appears only when the SDK's own success page is turned
                                // off; with the values from setListeners it is on, so no toast.
                                if (!isShowSuccess) {
                                    Toast.makeText(ResultActivity.this, "刷脸成功", Toast.LENGTH_SHORT).show();
                                }
                                // The card data and images are uploaded only after a successful
                                // face match.
                                send2Server();
                            } else {
                                WbFaceError error = result.getError();
                                if (null != error) {
                                    ToastUtils.showShort("刷脸失败！" + error.getReason());

                                    MyLog.e("MyLog  刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                                    // For compare-server errors the live rate and similarity are
                                    // logged as well, since the match itself failed.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        MyLog.e("MyLog  对比 失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    }

                                    // This failure toast is also keyed on isShowSuccess.
                                    if (!isShowSuccess)
                                        Toast.makeText(ResultActivity.this, "刷脸失败!" + error.getDesc(), Toast.LENGTH_LONG).show();
                                } else {
                                    MyLog.e("sdk返回error为空！");
                                }
                            }
                        } else {
                            MyLog.e("sdk返回结果为空！");
                        }

                        // When the compare type is not idCard, userId is replaced with a
                        // time-stamped value, so a later attempt uses a different user id.
                        if (!compareType.equals("idCard")) {
                            MyLog.e("MyLog  更新userId");
                            userId = "WbFaceVerifyREF" + System.currentTimeMillis();
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                MyLog.e("MyLog  onLoginFailed!");
                progressDlg.dismiss();
                if (error != null) {
                    MyLog.e("MyLog  登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    Toast toast;
                    // Parameter errors and other login errors get different toast text; both
                    // include the SDK's description.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        toast = Toast.makeText(ResultActivity.this, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        toast = Toast.makeText(ResultActivity.this, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    MyLog.e("sdk返回error为空！");
                }
            }
        });
    }


    /**
     * Builds a string of exactly length characters from A-Z, a-z and 0-9; an even first draw picks
     * a letter, an odd one a digit. length 0 returns an empty string.
     */
    public String randomAlphabetic(int length) {
        String ch = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                // upper or lower case letter
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                // Adds 0 to 25 to the base code, e.g. base 97 plus 2 gives 'c' and base 65 plus 2
                // gives 'C'.
                ch += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                // Appends one digit from 0 to 9 as text.
                ch += String.valueOf(random.nextInt(10));
            }
        }
        return ch;
    }
}
