/*
 * Stand-in for the WeBank face-verification SDK, which no registry serves (see the README): the
 * verification-result callback.
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

public interface WbCloudFaceVeirfyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
