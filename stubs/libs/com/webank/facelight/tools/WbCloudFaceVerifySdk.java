/*
 * Stand-in for the WeBank face-verification SDK, which no registry serves (see the README): no
 * camera, no liveness check and no comparison service. Sign-in succeeds, and a verification ends
 * with the result the webank.face.* settings give.
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

import standin.Settings;

public class WbCloudFaceVerifySdk {

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /**
     * The real SDK signs in over the network and can fail. Here the context and the input Bundle
     * are ignored, so any input reaches onLoginSuccess on the main thread.
     */
    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        handler.post(listener::onLoginSuccess);
    }

    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        // No camera screen opens, unlike the real SDK. The result is built at once from the
        // settings, and Boolean.parseBoolean gives false for null or any text but "true", so an
        // unset success setting ends in a failure that carries the webank.face.error settings.
        boolean success = Boolean.parseBoolean(Settings.get("webank.face.success"));
        WbFaceError error = success ? null : new WbFaceError(Settings.get("webank.face.error.domain"),
                Settings.get("webank.face.error.code"), Settings.get("webank.face.error.desc"),
                Settings.get("webank.face.error.reason"));
        WbFaceVerifyResult result = new WbFaceVerifyResult(success, Settings.get("webank.face.sign"),
                Settings.get("webank.face.liveRate"), Settings.get("webank.face.similarity"),
                Settings.get("webank.face.userImageString"), error);
        handler.post(() -> listener.onFinish(result));
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
