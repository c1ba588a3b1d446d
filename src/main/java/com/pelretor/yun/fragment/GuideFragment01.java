/*
 * Shows one AffRemark record as a read-only detail page of 39 text views. The one-argument
 * constructor keeps the model in the arguments Bundle, and onCreateView reads it back, so the page
 * also works after the system re-creates the fragment through the empty constructor. onCreateView
 * inflates the layout and binds the views through ButterKnife, then fills each view from one model
 * field. Several coded fields become fixed labels, and trailing ".0" is trimmed from the two day
 * counts. With no model, the views keep whatever text the layout gives them.
 */
package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelretor.yun.R;
import com.pelretor.yun.model.home.AffRemark;

public class GuideFragment01 extends Fragment {

    @BindView(R.id.a1Tv)
    TextView a1Tv;
    @BindView(R.id.a2Tv)
    TextView a2Tv;
    @BindView(R.id.a3Tv)
    TextView a3Tv;
    @BindView(R.id.a4Tv)
    TextView a4Tv;
    @BindView(R.id.a5Tv)
    TextView a5Tv;
    @BindView(R.id.a6Tv)
    TextView a6Tv;
    @BindView(R.id.a7Tv)
    TextView a7Tv;
    @BindView(R.id.a8Tv)
    TextView a8Tv;
    @BindView(R.id.a9Tv)
    TextView a9Tv;
    @BindView(R.id.a10Tv)
    TextView a10Tv;
    @BindView(R.id.a11Tv)
    TextView a11Tv;
    @BindView(R.id.a12Tv)
    TextView a12Tv;
    @BindView(R.id.a13Tv)
    TextView a13Tv;
    @BindView(R.id.a14Tv)
    TextView a14Tv;
    @BindView(R.id.a15Tv)
    TextView a15Tv;
    @BindView(R.id.a16Tv)
    TextView a16Tv;
    @BindView(R.id.a17Tv)
    TextView a17Tv;
    @BindView(R.id.a18Tv)
    TextView a18Tv;
    @BindView(R.id.a19Tv)
    TextView a19Tv;
    @BindView(R.id.a20Tv)
    TextView a20Tv;
    @BindView(R.id.a21Tv)
    TextView a21Tv;
    @BindView(R.id.a22Tv)
    TextView a22Tv;
    @BindView(R.id.a23Tv)
    TextView a23Tv;
    @BindView(R.id.a24Tv)
    TextView a24Tv;
    @BindView(R.id.a25Tv)
    TextView a25Tv;
    @BindView(R.id.a26Tv)
    TextView a26Tv;
    @BindView(R.id.a27Tv)
    TextView a27Tv;
    @BindView(R.id.a28Tv)
    TextView a28Tv;
    @BindView(R.id.a29Tv)
    TextView a29Tv;
    @BindView(R.id.a30Tv)
    TextView a30Tv;
    @BindView(R.id.a31Tv)
    TextView a31Tv;
    @BindView(R.id.a32Tv)
    TextView a32Tv;
    @BindView(R.id.a33Tv)
    TextView a33Tv;
    @BindView(R.id.a34Tv)
    TextView a34Tv;
    @BindView(R.id.a35Tv)
    TextView a35Tv;
    @BindView(R.id.a36Tv)
    TextView a36Tv;
    @BindView(R.id.a37Tv)
    TextView a37Tv;
    @BindView(R.id.a38Tv)
    TextView a38Tv;
    @BindView(R.id.a39Tv)
    TextView a39Tv;

    /**
     * Model shown by this page, set by the constructor and replaced from the arguments in
     * onCreateView; while it is null no view is filled.
     */
    AffRemark m;

    public GuideFragment01() {
    }

    /**
     * The model also goes into the arguments Bundle, so a fragment that the system re-creates
     * through the empty constructor gets it back.
     */
    public GuideFragment01(AffRemark m) {
        this.m = m;
        Bundle args = new Bundle();
        args.putSerializable("m", m);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments win over the field, so a fragment made with the empty constructor and
        // given no arguments keeps m null and shows an unfilled page.
        if (getArguments() != null) {
            m = (AffRemark) getArguments().getSerializable("m");
        }
        View v = inflater.inflate(R.layout.fragment_guide01, container, false);
        // Binding must happen before the setText calls below, because the aNTv fields stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this, v);
        if (this.m!=null){
            a1Tv.setText(m.BASECODE);
            a2Tv.setText(m.IMPLEMENTATIONCODE);
            a3Tv.setText(m.MATTERNAME);

            // Codes not listed here leave this label empty, unlike SCOPEOFFICE below, which falls
            // back to the raw code. A switch on a null String throws NullPointerException, so
            // MATTERTYPE must be set.
            String MATTERTYPE = "";
            switch (m.MATTERTYPE) {
                case "01":
                    MATTERTYPE = "行政许可";
                    break;
                case "02":
                    MATTERTYPE = "行政处罚";
                    break;
                case "06":
                    MATTERTYPE = "行政检查";
                    break;
                case "08":
                    MATTERTYPE = "行政奖励";
                    break;
                case "10":
                    MATTERTYPE = "其他行政权力";
                    break;
                case "11":
                    MATTERTYPE = "公共服务";
                    break;
                default:
                    break;
            }
            a4Tv.setText(MATTERTYPE);
            String LEGALDATE = m.LEGALDATE;
            // Example: "5.0" has ".0" at index 1 and becomes "5"; "10.0" has it at index 2 and
            // becomes "10". The unit text is appended either way, and a null LEGALDATE throws
            // here.
            if (LEGALDATE.endsWith(".0")) {
                LEGALDATE = LEGALDATE.substring(0, LEGALDATE.indexOf(".0"));
            }
            a5Tv.setText(LEGALDATE + "个工作日");

            // Only the exact code "0" is turned into a label; any other value is shown unchanged.
            a6Tv.setText(m.SERVICETARGET.equals("0") ? "法人" : m.SERVICETARGET);

            // Unknown codes are shown as-is
            String SCOPEOFFICE = m.SCOPEOFFICE;
            switch (m.SCOPEOFFICE) {
                case "3":
                    SCOPEOFFICE = "跨市";
                    break;
                case "1":
                    SCOPEOFFICE = "全国";
                    break;
                case "5":
                    SCOPEOFFICE = "不可通办";
                    break;
                default:
                    break;
            }
            a7Tv.setText(SCOPEOFFICE);
            // Only the exact string "Y" counts as supported, so "y" or an empty value gets the
            // negative label.
            a8Tv.setText(m.ONLINEPAYMENT.equals("Y") ? "支持网上支付" : "暂不支持网上支付");
            a9Tv.setText(m.IMPLEMENTATIONDEP);
            String COMMITMENTACHIEVE = m.COMMITMENTACHIEVE;
            if (COMMITMENTACHIEVE.endsWith(".0")) {
                COMMITMENTACHIEVE = COMMITMENTACHIEVE.substring(0, COMMITMENTACHIEVE.indexOf(".0"));
            }
            a10Tv.setText(COMMITMENTACHIEVE + "个工作日");
            a11Tv.setText(m.DOTYPE.equals("0") ? "承诺件" : m.DOTYPE);
            // The test here is reversed: only "N" gives the negative label, so any other value,
            // including an empty one, shows as supported.
            a12Tv.setText(m.BOOKING.equals("N") ? "暂不支持预约办理" : "支持预约办理");
            a13Tv.setText(m.LOGISTICSEXPRESS.equals("Y") ? "支持物流快递" : "不支持物流快递");
            a14Tv.setText(m.SETTINGBASIS);

            a15Tv.setText(m.ISCHARGE);
            // CHARGINGBASIS and CHARGINGSTANDARD are the only fields checked for null, and both
            // fall back to the same label. The equals calls on the other coded fields throw if
            // those fields are null.
            a16Tv.setText(m.CHARGINGBASIS == null ?"无收费标准" : m.CHARGINGBASIS);
            a17Tv.setText(m.ACCEPTANCECONDITIONS);
            a18Tv.setText(m.DRIVINGCONTENT);
            a19Tv.setText(m.IMPBODYNATURE);
            a20Tv.setText(m.HANDLEDEP);
            a21Tv.setText(m.QUANTITYLIMIT);
            a22Tv.setText(m.CHARGINGSTANDARD != null?m.CHARGINGSTANDARD: "无收费标准");
            a23Tv.setText(m.MEDIUMSERVICE.equals("N") ? "此项不收费" :  "此项收费");
            // DRIVINGLEVEL uses code "2" and MOVESYS below uses code "1" for the same provincial
            // label; every other value maps to the non-provincial label.
            a24Tv.setText(m.DRIVINGLEVEL.equals("2") ? "省级" : "非省级");
            a25Tv.setText(m.DIVISIONAUTHORITY);
            a26Tv.setText(m.MOVESYS.equals("1") ? "省级" : "非省级");
            a27Tv.setText(m.HANDLEADDR);
            // From here on every field is copied as-is, so null or empty values simply show as
            // empty text.
            a28Tv.setText(m.HANDLEDATE);
            a29Tv.setText(m.SPECIALSTEP);
            a30Tv.setText(m.CONSULTPHONE);
            a31Tv.setText(m.SUPERVISEPHONE);
            a32Tv.setText(m.APPLICANTPOWER);
            a33Tv.setText(m.APPLICANTDUTY);
            a34Tv.setText(m.RECONSIDERATIONDEPNAME);
            a35Tv.setText(m.RECONSIDERATIONDEPPHONE);
            a36Tv.setText(m.RECONSIDERATIONDEPADDR);
            a37Tv.setText(m.LITIGATIONDEPPHONE);
            a38Tv.setText(m.LITIGATIONDEPADDR);
            a39Tv.setText(m.LITIGATIONDEPWEBSITE);
        }
        return v;
    }
}
