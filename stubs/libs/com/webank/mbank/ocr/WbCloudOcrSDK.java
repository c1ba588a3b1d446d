/*
 * Stand-in for the WeBank cloud OCR SDK, which no registry serves (see the README): no camera and
 * no recognition service. Sign-in succeeds unless webank.ocr.login.errorCode is set; a scan ends
 * with webank.ocr.finish.code and hands back the card of the webank.ocr.* settings (standin.IdCardSample)
 * for the side the mode asks for.
 */
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.io.Serializable;

import standin.IdCardSample;
import standin.Settings;

public class WbCloudOcrSDK {

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private WBOCRTYPEMODE modeType;
    private EXIDCardResult result;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle data, OcrLoginListener listener) {
        // The real SDK checks these sign-in data. Here they only supply the order number for the
        // sample card, and a Bundle without "inputData" leaves it null.
        inputData = (InputData) data.getSerializable("inputData");
        String errorCode = Settings.get("webank.ocr.login.errorCode");
        if (errorCode == null || errorCode.isEmpty()) {
            handler.post(listener::onLoginSuccess);
        } else {
            handler.post(() -> listener.onLoginFailed(errorCode, Settings.get("webank.ocr.login.errorMsg")));
        }
    }

    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        modeType = mode;
        result = new EXIDCardResult();
        // The mode picks the sample's side: front gives 1, back gives 2, and normal gives 0.
        int type = mode == WBOCRTYPEMODE.WBOCRSDKTypeFrontSide ? 1 : mode == WBOCRTYPEMODE.WBOCRSDKTypeBackSide ? 2 : 0;
        IdCardSample.fill(result, type, inputData == null ? null : inputData.orderNo);
        // No scanning screen starts, unlike the real SDK. The card is ready before onFinish runs
        // on the main thread, and the code and message come from the settings rather than from a
        // scan.
        handler.post(() -> listener.onFinish(Settings.get("webank.ocr.finish.code"), Settings.get("webank.ocr.finish.msg")));
    }

    public WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    public EXIDCardResult getResultReturn() {
        return result;
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal, WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;

        public InputData(String orderNo, String appId, String version, String nonce, String userId, String sign) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
        }
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String code, String msg);
    }
}
