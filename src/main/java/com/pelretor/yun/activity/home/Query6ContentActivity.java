/*
 * Shows one score record passed in from Query6Activity. In initView it reads the Query6Bean extra
 * "data" and writes each record's subjects, scores, personal and exam fields into bound TextViews,
 * turning empty or null strings into empty text. It also writes the sum of the four scores into
 * the total view. Views are filled only after super.initView has run.
 */
package com.pelretor.yun.activity.home;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.Query6Bean;
import com.gyf.immersionbar.ImmersionBar;

public class Query6ContentActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.query6_Km1)
    TextView query6_Km1;
    @BindView(R.id.query6_Km2)
    TextView query6_Km2;
    @BindView(R.id.query6_Km3)
    TextView query6_Km3;
    @BindView(R.id.query6_Km4)
    TextView query6_Km4;
    @BindView(R.id.query6_Cj1)
    TextView query6_Cj1;
    @BindView(R.id.query6_Cj2)
    TextView query6_Cj2;
    @BindView(R.id.query6_Cj3)
    TextView query6_Cj3;
    @BindView(R.id.query6_Cj4)
    TextView query6_Cj4;
    @BindView(R.id.query6_Name)
    TextView query6_Name;
    @BindView(R.id.query6_IdCode)
    TextView query6_IdCode;
    @BindView(R.id.query6_ExamName)
    TextView query6_ExamName;
    @BindView(R.id.query6_Organization)
    TextView query6_Organization;
    @BindView(R.id.query6_WorkUnit)
    TextView query6_WorkUnit;
    @BindView(R.id.query6_Major)
    TextView query6_Major;
    @BindView(R.id.query6_Grade)
    TextView query6_Grade;
    @BindView(R.id.query6_total)
    TextView query6_total;
    @BindView(R.id.query6_qualified)
    TextView query6_qualified;
    /**
     * The bean read from the intent; it is null when the activity is started without a "data"
     * extra.
     */
    private Query6Bean result;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }
    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("证书详情");
        // Reads back the Serializable that Query6Activity put under the same key.
        result = (Query6Bean) getIntent().getSerializableExtra("data");
        if (result!=null){
            // Every pass writes to the same TextViews, so with several records the screen shows
            // the values of the last one.
            for (Query6Bean.DataBean data : result.Data) {
                // Total of the four scores, empty scores counting as 0
                double cj = Double.parseDouble(TextUtils.isEmpty(data.Cj1) ? "0" : data.Cj1 )
                        + Double.parseDouble(TextUtils.isEmpty(data.Cj2) ? "0" : data.Cj2)
                        + Double.parseDouble(TextUtils.isEmpty(data.Cj3) ? "0" : data.Cj3)
                        + Double.parseDouble(TextUtils.isEmpty(data.Cj4) ? "0" : data.Cj4);
                // TextUtils.isEmpty is true for null as well as "", so a null field is shown as
                // empty text.
                query6_Cj1.setText(TextUtils.isEmpty(data.Cj1)?"":data.Cj1);
                query6_Cj2.setText(TextUtils.isEmpty(data.Cj2)?"":data.Cj2);
                query6_Cj3.setText(TextUtils.isEmpty(data.Cj3)?"":data.Cj3);
                query6_Cj4.setText(TextUtils.isEmpty(data.Cj4)?"":data.Cj4);
                query6_Km1.setText(TextUtils.isEmpty(data.Km1)?"":data.Km1);
                query6_Km2.setText(TextUtils.isEmpty(data.Km2)?"":data.Km2);
                query6_Km3.setText(TextUtils.isEmpty(data.Km3)?"":data.Km3);
                query6_Km4.setText(TextUtils.isEmpty(data.Km4)?"":data.Km4);
                query6_Name.setText(TextUtils.isEmpty(data.Name)?"":data.Name);
                query6_IdCode.setText(TextUtils.isEmpty(data.IdCode)?"":data.IdCode);
                query6_ExamName.setText(TextUtils.isEmpty(data.ExamName)?"":data.ExamName);
                query6_Organization.setText(TextUtils.isEmpty(data.Organization)?"":data.Organization);
                query6_WorkUnit.setText(TextUtils.isEmpty(data.WorkUnit)?"":data.WorkUnit);
                query6_Major.setText(TextUtils.isEmpty(data.Major)?"":data.Major);
                query6_Grade.setText(TextUtils.isEmpty(data.Grade)?"":data.Grade);
                query6_qualified.setText(TextUtils.isEmpty(data.IsQualified)?"":data.IsQualified);
                // String.valueOf on a double always prints a decimal part; for scores "80", "",
                // "75.5" and null the total is 80 + 0 + 75.5 + 0 = 155.5, and scores 60 and 40
                // show as "100.0". A non-numeric score makes Double.parseDouble throw a
                // NumberFormatException in the sum above.
                query6_total.setText(String.valueOf(cj));

            }
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_query6_content;
    }
}
