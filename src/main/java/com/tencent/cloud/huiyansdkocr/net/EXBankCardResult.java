/*
 * Holds one bank-card recognition result and moves it through an Android Parcel. writeToParcel and
 * the private Parcel constructor move six strings in one fixed order, and CREATOR connects that
 * constructor to Android's unmarshalling. reset clears a result so the object can be reused.
 */
package com.tencent.cloud.huiyansdkocr.net;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class EXBankCardResult implements Parcelable {
    public String ocrId;
    public String bankcardNo;
    public String bankcardValidDate;
    public String orderNo;
    public Bitmap bankcardNoPhoto;
    public String bankcardFullPhoto;
    public String sign;
    public String clarity;  // 清晰度校验
    public String multiWarningCode;  // 质量检测告警码
    public String multiWarningMsg;  // 质量检测告警信息内容
    public String warningMsg;
    public String warningCode;

    /**
     * Clears every field except sign, so a reused object keeps its last signature.
     */
    public void reset() {
        ocrId = null;
        bankcardNo = null;
        bankcardValidDate = null;
        orderNo = null;
        warningMsg = null;
        warningCode = null;
        bankcardNoPhoto = null;
        bankcardFullPhoto = null;
        multiWarningCode = null;
        multiWarningMsg = null;
        clarity = null;
    }

    public EXBankCardResult() {
    }

    @Override
    public String toString() {
        // Lists only the text fields; a null field prints as null.
        return "EXBankCardResult{" +
                "ocrId='" + ocrId + '\'' +
                ", bankcardNo='" + bankcardNo + '\'' +
                ", sign='" + sign + '\'' +
                ", bankcardValidDate='" + bankcardValidDate + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", warningMsg='" + warningMsg + '\'' +
                ", warningCode='" + warningCode + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes; the bitmap, full photo, sign, clarity and
     * multi-warning fields are not in the parcel and stay null in the copy.
     */
    private EXBankCardResult(Parcel in) {
        ocrId = in.readString();
        bankcardNo = in.readString();
        bankcardValidDate = in.readString();
        orderNo = in.readString();
        warningMsg = in.readString();
        warningCode = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written at the same position here as it is read in the Parcel
        // constructor, or every later field shifts.
        dest.writeString(ocrId);
        dest.writeString(bankcardNo);
        dest.writeString(bankcardValidDate);
        dest.writeString(orderNo);
        dest.writeString(warningMsg);
        dest.writeString(warningCode);
    }

    public static final Creator<EXBankCardResult> CREATOR = new Creator<EXBankCardResult>() {
        @Override
        public EXBankCardResult createFromParcel(Parcel in) {
            return new EXBankCardResult(in);
        }

        @Override
        public EXBankCardResult[] newArray(int size) {
            return new EXBankCardResult[size];
        }
    };
}
