/*
 * Passes the result of a signature request from any thread to the main thread and on to the
 * user-auth screen. sendSignSuccess and sendSignError pack a Message tagged WHAT_SIGN, with arg1
 * marking success or failure and the values in a Bundle. handleMessage unpacks it: on success it
 * starts OCR with the sign; on failure it logs and toasts the code and message, then hides the
 * screen's loading view.
 */
package com.webank.ocr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pelretor.yun.activity.me.UserAuthAct;
import com.pelretor.yun.utils.MyLog;

public class AppHandler {
    public final static int ERROR_DATA = -100;
    private static final String DATA_CODE = "data_code";
    private static final String DATA_MSG = "data_msg";
    private static final String DATA_SIGN = "data_sign";
    private static final String DATA_MODE = "data_mode";
    public static final String DATA_MODE_OCR = "data_mode_ocr";

    private static final int WHAT_SIGN = 1;
    private static final int ARG1_SUCCESS = 1;
    private static final int ARG1_FAILED = 2;
    private UserAuthAct activity;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread even when the send methods
     * are called from a network thread; the Toast and the activity calls need that.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_SIGN) {
                if (msg.arg1 == ARG1_SUCCESS) {
                    String sign = msg.getData().getString(DATA_SIGN);
                    activity.startOcrDemo(sign);
                } else {
                    // Failure bundles carry only the code and message; no sign is read here.
                    int code = msg.getData().getInt(DATA_CODE);
                    String strMsg = msg.getData().getString(DATA_MSG);
                    MyLog.e("请求失败:[" + code + "]," + strMsg);
                    Toast.makeText(activity, "请求失败:[" + code + "]," + strMsg, Toast.LENGTH_SHORT).show();
                    activity.hideLoading();
                }

            }
        }
    };

    public UserAuthAct getActivity() {
        return activity;
    }

    public AppHandler(UserAuthAct activity) {
        this.activity = activity;
    }

    public void sendSignError(int code, String msg) {
        Message message = new Message();
        message.what = WHAT_SIGN;
        message.arg1 = ARG1_FAILED;
        Bundle b = new Bundle();
        b.putInt(DATA_CODE, code);
        b.putString(DATA_MSG, msg);
        message.setData(b);
        handler.sendMessage(message);
    }

    public void sendSignSuccess(String mode, String sign) {
        Message message = new Message();
        message.what = WHAT_SIGN;
        message.arg1 = ARG1_SUCCESS;
        Bundle b = new Bundle();
        b.putString(DATA_SIGN, sign);
        b.putString(DATA_MODE, mode);
        message.setData(b);
        handler.sendMessage(message);
    }
}
