/*
 * Holds one identity-card recognition result, with front-side fields, back-side fields and a type
 * that says which side or sides the result covers, and moves it through a Parcel. writeToParcel
 * and the private Parcel constructor handle type first, then the strings in one shared order, and
 * CREATOR exposes that constructor to Android. getText builds a labelled listing chosen by type,
 * toString gives a fixed dump with tabs and newlines whatever the type, and reset clears the text
 * fields for reuse.
 */
package com.tencent.cloud.huiyansdkocr.net;

import android.os.Parcel;
import android.os.Parcelable;

public class EXIDCardResult implements Parcelable {
    /**
     * getText reads 1 as front only, 2 as back only and 0 as both; any other value yields an empty
     * string.
     */
    public int type;
    public String cardNum;
    public String birth;
    public String name;
    public String sex;
    public String address;
    public String nation;
    public String frontFullImageSrc;
    public String backFullImageSrc;
    public String frontCrop;
    public String backCrop;
    public String office;
    public String validDate;
    public String sign;
    public String orderNo;
    public String ocrId;
    public String frontWarning; // 根据warning值判断其含义
    public String backWarning; // 根据warning值判断其含义
    public String frontMultiWarning;
    public String backMultiWarning;
    public String frontClarity;  // 清晰度校验
    public String backClarity;  // 清晰度校验

    /**
     * Nulls every String field but leaves type, so a reused object keeps its side selection.
     */
    public void reset() {
        cardNum = null;
        name = null;
        sex = null;
        address = null;
        nation = null;
        birth = null;
        office = null;
        validDate = null;
        frontFullImageSrc = null;
        backFullImageSrc = null;
        sign = null;
        orderNo = null;
        ocrId = null;
        frontCrop = null;
        backCrop = null;
        frontWarning = null;
        backWarning = null;
        frontMultiWarning = null;
        backMultiWarning = null;
        frontClarity = null;
        backClarity = null;
        frontCrop = null;
        backCrop = null;
    }

    public EXIDCardResult() {
    }

    /**
     * Must mirror writeToParcel exactly: the int first, then nineteen strings in the same order.
     * frontWarning and backWarning are not in the parcel, so a copy arrives with them null.
     */
    private EXIDCardResult(Parcel in) {
        type = in.readInt();
        cardNum = in.readString();
        birth = in.readString();
        name = in.readString();
        sex = in.readString();
        address = in.readString();
        nation = in.readString();
        frontFullImageSrc = in.readString();
        office = in.readString();
        validDate = in.readString();
        backFullImageSrc = in.readString();
        sign = in.readString();
        orderNo = in.readString();
        ocrId = in.readString();
        frontMultiWarning = in.readString();
        backMultiWarning = in.readString();
        frontClarity = in.readString();
        backClarity = in.readString();
        frontCrop = in.readString();
        backCrop = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type goes first as an int; reading a string in its place would misalign every field
        // after it.
        dest.writeInt(type);
        dest.writeString(cardNum);
        dest.writeString(birth);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(address);
        dest.writeString(nation);
        dest.writeString(frontFullImageSrc);
        dest.writeString(office);
        dest.writeString(validDate);
        dest.writeString(backFullImageSrc);
        dest.writeString(sign);
        dest.writeString(orderNo);
        dest.writeString(ocrId);
        dest.writeString(frontMultiWarning);
        dest.writeString(backMultiWarning);
        dest.writeString(frontClarity);
        dest.writeString(backClarity);
        dest.writeString(frontCrop);
        dest.writeString(backCrop);
    }

    /**
     * Each entry starts with a newline, so non-empty text begins with one, and null fields appear
     * as null. For example, type 2 with office A and the other fields null gives text starting
     * with a newline, then office:A, a newline, and ValDate:null.
     */
    public String getText() {
        String text = "";
        if (type == 1) {
            text += "\nname:" + name;
            text += "\nnumber:" + cardNum;
            text += "\nsex:" + sex;
            text += "\nnation:" + nation;
            text += "\naddress:" + address;
            text += "\nsign" + sign;
            text += "\norderNo" + orderNo;
            text += "\nocrId" + ocrId;
            text += "\nfrontWarning" + frontWarning;
            text += "\nfrontMultiWarning" + frontMultiWarning;
            text += "\nfrontClarity" + frontClarity;
            text += "\nfrontCrop" + frontCrop;
        } else if (type == 2) {
            text += "\noffice:" + office;
            text += "\nValDate:" + validDate;
            text += "\nsign:" + sign;
            text += "\norderNo" + orderNo;
            text += "\nocrId" + ocrId;
            text += "\nbackWarning" + backWarning;
            text += "\nbackMultiWarning" + backMultiWarning;
            text += "\nbackClarity" + backClarity;
            text += "\nbackCrop" + backCrop;
        } else if (type == 0) {
            text += "\nname:" + name;
            text += "\nnumber:" + cardNum;
            text += "\nsex:" + sex;
            text += "\nnation:" + nation;
            text += "\naddress:" + address;
            text += "\nsign" + sign;
            text += "\noffice:" + office;
            text += "\nValDate:" + validDate;
            text += "\norderNo" + orderNo;
            text += "\nocrId" + ocrId;
            text += "\nfrontWarning" + frontWarning;
            text += "\nbackWarning" + backWarning;
            text += "\nfrontMultiWarning" + frontMultiWarning;
            text += "\nbackMultiWarning" + backMultiWarning;
            text += "\nfrontClarity" + frontClarity;
            text += "\nbackClarity" + backClarity;
            text += "\nfrontCrop" + frontCrop;
            text += "\nbackCrop" + backCrop;
        }

        return text;
    }

    @Override
    public String toString() {
        // Unlike getText, this ignores type and includes birth, which getText never prints; null
        // fields print as null.
        return name + "\t" + sex + "\t" + nation + "\t" + birth + "\n" + address + "\t"
                + cardNum + "\n" + office + "\t" + validDate + "\n" + sign + "\n" + orderNo + "\n"
                + frontWarning + "\n" + backWarning + "\n" + frontMultiWarning + "\n" + backMultiWarning + "\n"
                + frontClarity + "\n" + backClarity + "\n" +  frontCrop + "\n" +  backCrop;
    }

    /**
     * Android uses this to rebuild objects through the private Parcel constructor.
     */
    public static final Creator<EXIDCardResult> CREATOR = new Creator<EXIDCardResult>() {
        @Override
        public EXIDCardResult createFromParcel(Parcel in) {
            return new EXIDCardResult(in);
        }

        @Override
        public EXIDCardResult[] newArray(int size) {
            return new EXIDCardResult[size];
        }
    };

}
