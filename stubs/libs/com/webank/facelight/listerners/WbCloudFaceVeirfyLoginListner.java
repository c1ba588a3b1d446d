/*
 * Stand-in for the WeBank face-verification SDK, which no registry serves (see the README): the
 * sign-in callback.
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

public interface WbCloudFaceVeirfyLoginListner {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
