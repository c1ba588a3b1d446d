/*
 * Shows certificate details. It reads the Query3Bean that a query screen stored under the extra
 * key "data" and copies each record field into its own text view. Null or empty fields show as
 * blank text, and the status codes Y and N are turned into labels.
 */
package com.pelretor.yun.activity.home;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.Query3Bean;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 证书查询结果 详情
 */
public class Query3ContentActivity extends BaseActivity {
    /**
     * The title view gets fixed text; the other eleven views each show one record field.
     */
    @BindView(R.id.tooBarTitle_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.query3_CertificateNo)
    TextView query3_CertificateNo;
    @BindView(R.id.query3_Name)
    TextView query3_Name;
    @BindView(R.id.query3_IdCode)
    TextView query3_IdCode;
    @BindView(R.id.query3_Major)
    TextView query3_Major;
    @BindView(R.id.query3_WorkUnit)
    TextView query3_WorkUnit;
    @BindView(R.id.query3_Organization)
    TextView query3_Organization;
    @BindView(R.id.query3_DYear)
    TextView query3_DYear;
    @BindView(R.id.query3_CertificateType)
    TextView query3_CertificateType;
    @BindView(R.id.query3_SupplementaryCertificateCode)
    TextView query3_SupplementaryCertificateCode;
    @BindView(R.id.query3_Grade)
    TextView query3_Grade;
    @BindView(R.id.query3_Status)
    TextView query3_Status;

   /**
    * Stays null when the screen is opened without the "data" extra, and then only the title is
    * set.
    */
   Query3Bean certificate;

    @Override
    protected int getLayoutId() {
        return R.layout.query3_activity_content;
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();

    }

    /**
     * Reads the extra only after the base setup, then fills the views from each record in order.
     */
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("证书详情");

        // The cast relies on the sender having stored a Query3Bean under "data"; another type
        // under that key would throw ClassCastException.
        certificate= (Query3Bean) getIntent().getSerializableExtra("data");
        if (certificate!=null){
            // Every record writes the same views, so with several records only the last one stays
            // on screen. DYear keeps only its first ten characters, and a non-empty value shorter
            // than ten is shown whole.
            for (Query3Bean.DataBean bean: certificate.Data){
                //证书编码
                query3_CertificateNo.setText(TextUtils.isEmpty(bean.CertificateNo)?"":bean.CertificateNo);
                //证书类型
                query3_CertificateType.setText(TextUtils.isEmpty(bean.CertificateType)?"":bean.CertificateType);
                //有效期
                query3_DYear.setText(TextUtils.isEmpty(bean.DYear)?"":bean.DYear.substring(0,Math.min(10,bean.DYear.length())));
                //等级
                query3_Grade.setText(TextUtils.isEmpty(bean.Grade)?"":bean.Grade);
                //身份证号
                query3_IdCode.setText(TextUtils.isEmpty(bean.IdCode)?"":bean.IdCode);
                //专业
                query3_Major.setText(TextUtils.isEmpty(bean.Major)?"":bean.Major);
                //姓名
                query3_Name.setText(TextUtils.isEmpty(bean.Name)?"":bean.Name);
                //发证单位
                query3_Organization.setText(TextUtils.isEmpty(bean.Organization)?"":bean.Organization);
                //状态
                if (TextUtils.isEmpty(bean.Status)){
                    // An empty status blanks the view, the same as the other fields.
                    query3_Status.setText("");
                }else {
                    // Status Y becomes 有效 and N becomes 无效; any other non-empty code, say "X", is
                    // shown exactly as received.
                    if (bean.Status.equals("Y")){//有效
                        query3_Status.setText("有效");
                    }else if (bean.Status.equals("N")){
                        query3_Status.setText("无效");
                    }else {
                        query3_Status.setText(bean.Status);
                    }

                }

                //补证号
                query3_SupplementaryCertificateCode.setText(TextUtils.isEmpty(bean.SupplementaryCertificateCode)?"":bean.SupplementaryCertificateCode);
                //工作单位
                query3_WorkUnit.setText(TextUtils.isEmpty(bean.WorkUnit)?"":bean.WorkUnit);

            }
        }
    }
}
