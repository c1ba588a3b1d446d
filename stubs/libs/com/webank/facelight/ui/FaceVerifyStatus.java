/*
 * Stand-in for the WeBank face-verification SDK, which no registry serves (see the README): the
 * verification modes the app asks for.
 */
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    public enum Mode {
        ACT, GRADE
    }
}
